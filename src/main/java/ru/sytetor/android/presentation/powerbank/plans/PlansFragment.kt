/*
 * Shows plan items in a 12-column grid and starts a rent for the chosen one. The choice arrives
 * through onPlanChosen as an adapter position, and the subscribe button turns it into an item id
 * for presenter.startRent. All three loading callbacks drive one shared progress indicator. API
 * errors pass through showError, which either opens the map or shows a confirm dialog. When there
 * are no plans, a bank card sheet opens, and rent is retried once the sheet finishes.
 */
package ru.sytetor.android.presentation.powerbank.plans

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.xwray.groupie.GroupieAdapter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentPlansBinding
import ru.sytetor.android.presentation.payment.bankcard.BankCardBottomSheetFragment
import ru.sytetor.android.presentation.webview_payment.WebViewPaymentView
import unnamed.BaseBindingFragment
import unnamed.ConfirmDialogFragment
import unnamed.MapStateListener
import unnamed.PlansUiModel
import unnamed.ToolbarItem
import unnamed.TopBarIcon
import java.lang.reflect.Method

class PlansFragment() : PlansInfoDetailsView, MapStateListener, PlansInfoBottomDialogFragment.Listener,
    BaseBindingFragment<FragmentPlansBinding>(FragmentPlansBinding::inflate) {

    @InjectPresenter lateinit var presenter: PlansPresenter

    private val adapter = GroupieAdapter()
    /**
     * The value -1 means nothing has been chosen yet. The subscribe button expects onPlanChosen to
     * have stored a valid position first.
     */
    private var selectedPosition = -1
    lateinit var menu: Menu
    private lateinit var groupLayoutManager: GridLayoutManager

    override fun renderPlanDetails(plans: PlansUiModel) {
    }

    override fun setLoading(loading: Boolean) {
        setProgressShown(loading)
    }

    override fun setButtonLoading(loading: Boolean) {
        setProgressShown(loading)
    }

    override fun showLoading(isLoading: Boolean) {
        setProgressShown(isLoading)
    }

    override fun showErrorApi(message: String?, code: Int?) {
        showError(message, code)
    }

    override fun onPlanChosen(position: Int, itemId: Int) {
        selectedPosition = position
    }

    @ProvidePresenter
    fun providePresenter(): PlansPresenter {
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        // With 12 spans, each Groupie item's span size sets its width through spanSizeLookup. For
        // example, a size-6 item fills half a row, so two fit per row, and a size-4 item fills a
        // third.
        adapter.spanCount = 12
        groupLayoutManager = GridLayoutManager(requireContext(), adapter.spanCount)
        groupLayoutManager.spanSizeLookup = adapter.spanSizeLookup
        binding.planList.apply {
            layoutManager = this@PlansFragment.groupLayoutManager
            adapter = this@PlansFragment.adapter
        }
        binding.subscribeButton.setOnClickListener {
            // Groupie item ids are Long, so toInt keeps only the low 32 bits.
            presenter.startRent(adapter.getItem(selectedPosition).id.toInt())
        }
    }

    private fun setupToolbar() {
        binding.toolbar.menu.clear()
        menu = binding.toolbar.menu
        // Uses the same reflective call to show icons in the overflow menu. A failure is only
        // printed.
        try {
            val method: Method =
                menu.javaClass.getDeclaredMethod("setOptionalIconsVisible", Boolean::class.javaPrimitiveType)
            method.isAccessible = true
            method.invoke(menu, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.toolbar.setNavigationOnClickListener {
            presenter.goBack()
        }

        binding.toolbar.inflateMenu(R.menu.map_toolbar)
        // getItem reads the menu that inflateMenu has just filled, so the inflate must come first.
        // The first two items are hidden.
        menu.getItem(0).isVisible = false
        menu.getItem(1).isVisible = false
    }

    override fun showError(message: String?, code: Int?) {
        // The message, not the code, is compared with "614". On a match, the presenter opens the
        // map and no dialog is shown.
        if (message == "614") {
            presenter.openMap()
        } else {
            // A null message falls back to the generic error text, and the dialog offers only an
            // OK button.
            val dialogFragment =
                ConfirmDialogFragment.createWithIcon(getString(R.string.error),
                    message ?: getString(R.string.error_message), null, getString(android.R.string.ok), false)
            dialogFragment.show(parentFragmentManager, ConfirmDialogFragment::class.java.simpleName)
            dialogFragment.setButtonListener(DialogCallback())
        }
    }

    /**
     * Skip keeps this command out of the Moxy view state, so a reattached view does not receive
     * the message again.
     */
    @Skip
    override fun showMessage(text: String?) {
        super<PlansInfoDetailsView>.showMessage(text)
    }

    /**
     * AddToEndSingle keeps only the latest call of this command in the view state and replays it
     * when the view reattaches.
     */
    @AddToEndSingle
    override fun showMessageWithResultCode(text: String?, resultCode: Int?, paymentLink: String?) {
        super<PlansInfoDetailsView>.showMessageWithResultCode(text, resultCode, paymentLink)
    }

    override fun showNoPlans() {
        val fragment = BankCardBottomSheetFragment.create(false)
        fragment.setOnFinishListener {
            presenter.onRentClicked()
        }
        fragment.show(parentFragmentManager, "BankCardBottomSheetFragment")
    }

    override fun toolbarItem(): ToolbarItem {
        return ToolbarItem(getString(R.string.rent_tariffs), TopBarIcon.HIDE, null)
    }

    /**
     * Passes the loading flag to each fragment in the parent manager that implements
     * WebViewPaymentView.
     */
    fun onMapLoadingChanged(loading: Boolean) {
        parentFragmentManager.fragments.forEach {
            if (it is WebViewPaymentView) it.showLoading(loading)
        }
    }

    override fun interceptBackPress(): Boolean {
        return true
    }

    /**
     * Both buttons do nothing, so the error dialog only informs the user.
     */
    private class DialogCallback : ConfirmDialogFragment.ButtonListener {

        override fun onPositiveClick(dialog: DialogFragment) {
            // Do nothing
        }

        override fun onNegativeClick(dialog: DialogFragment) {
            // Do nothing
        }
    }
}
