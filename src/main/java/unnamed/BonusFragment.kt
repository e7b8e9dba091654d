/*
 * Shows the bonus screen: a two-page pager, the bonus count and currency text, a gift section and
 * error dialogs, all redrawn from each BonusState, while clicks and dialog dismissals become
 * ResultState intents sent to the view model. onViewBound wires the pages, the selector, the click
 * listeners and a close-icon toolbar item on the drawer activity. While resumed, it shows a toast
 * for each intent intercepted as EmptyState.
 */
package unnamed

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentBonusesBinding
import ru.sytetor.android.presentation.main.DrawerMainActivity
import kotlin.LazyThreadSafetyMode

class BonusFragment :
    MviFragment<FragmentBonusesBinding, Any, BonusViewModel, BonusState>(
        R.layout.fragment_bonuses,
        FragmentBonusesBinding::bind
    ),
    MapStateListener {

    override val viewModel: BonusViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Obtained from the activity's ViewModelProvider, so every fragment of that activity that
        // asks the same way shares this instance.
        ViewModelProvider(requireActivity(), viewModelFactory)[BonusViewModel::class.java]
    }

    override fun FragmentBonusesBinding.onViewBound() {
        ViewPagerHelper.setupPager(
            pager = pager,
            fragment = this@BonusFragment,
            first = { BonusPageSendFragment() },
            second = { BonusPageShowFragment() }
        )
        SelectorPagerBinder(binding.selectorView, binding.pager).bind()
        launchWhenResumed {
            viewModel.mIntentFlow
                .interceptIntent<ResultState.EmptyState>()
                .onEach { showToast(R.string.bonus_has_been_sent) }
                .collect()
        }
        secondText.setOnClickListener(::onCloseClicked)
        firstText.setOnClickListener(::onGiftClicked)
        (requireActivity() as DrawerMainActivity).setToolbarItem(toolbarItem())
    }

    override fun FragmentBonusesBinding.renderState(state: BonusState) {
        // Dismissing either kind of error dialog sends LoadingState.
        val dialogDismissListener: (DialogFragment) -> Unit = {
            viewModel.intent(ResultState.LoadingState.INSTANCE)
        }

        setLoading(loading = state.isLoading)
        firstLayout.isVisible = state.isLoading.not()
        thirdText.text = state.bonusCount.toString()
        fourthText.text = getString(
            R.string.bonus_currency_variants,
            state.currencyVariant?.localizedName(requireContext())
        )
        secondLayout.isVisible = state.isGiftAvailable
        // The two checks are independent, so a state with unknownError set and a non-null
        // httpError opens two dialogs.
        if (state.unknownError) {
            showErrorDialog(onErrorApplied = dialogDismissListener)
        }
        if (state.httpError != null) {
            showErrorDialog(message = state.httpError, onErrorApplied = dialogDismissListener)
        }
    }

    override fun toolbarItem(): ToolbarItem = ToolbarItem(
        title = getString(R.string.profile_bonus),
        toolbarIcon = TopBarIcon.CLOSE,
        null
    )

    private fun onCloseClicked(view: View) {
        viewModel.intent(ResultState.CancelledState.INSTANCE)
    }

    /**
     * Bound to firstText, this sends the gift action as IdleState.
     */
    private fun onGiftClicked(view: View) {
        viewModel.intent(ResultState.IdleState.INSTANCE)
    }
}
