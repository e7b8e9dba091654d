/*
 * Renders the bonus amount and promo code from an activity-scoped BonusViewModel and opens a share
 * chooser for the current link. onViewCreated starts two collectors tied to the view lifecycle:
 * one redraws both text views on every state emission, and the other calls shareState only when a
 * Share value arrives on mIntentFlow. Clicks never open the chooser directly; they only send
 * intents to the view model.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.app.ShareCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.sytetor.android.R

class BonusPageSendFragment : Fragment(R.layout.fragment_send_code) {
    /**
     * Scoped to the host activity, so this fragment reads the same instance the activity and its
     * other fragments use.
     */
    private val viewModel by activityViewModels<BonusViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection stops when the view is destroyed, which keeps the requireView calls inside
        // valid.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .stateFlow
                .onEach { state ->
                    requireView().requireViewById<TextView>(R.id.txt_bonus_amount).text =
                        getString(R.string.sms_bonus_title, state.currencyVariant?.localizedName(requireContext()))
                    requireView().requireViewById<TextView>(R.id.txt_code).text = state.promoCode
                }
                .collect()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .mIntentFlow
                .filterIsInstance<ValueObject.Share>()
                .collect {
                    shareState(it)
                }
        }
        requireView().requireViewById<View>(R.id.btn_send).setOnClickListener(::onShareButtonClick)
        requireView().requireViewById<View>(R.id.txt_code).setOnClickListener(::onCloseButtonClick)
    }

    private fun shareState(intent: ValueObject.Share) {
        // The link is read from the view model's state at share time, not from the Share value
        // passed in.
        val link = viewModel.state.link
        ShareCompat.IntentBuilder.from(requireActivity())
            .setType("text/plain")
            .setSubject(getString(R.string.email_subject))
            .setText(getString(R.string.email_body) + link)
            .startChooser()
    }

    private fun onShareButtonClick(v: View) {
        viewModel.intent(ValueObject.Share)
    }

    private fun onCloseButtonClick(v: View) {
        viewModel.intent(ValueObject.CodeClick)
    }
}
