/*
 * Shows the waiting-for-return screen of a finished order in one of two layouts, chosen by the
 * easyReturn argument. The presenter drives the screen through the OrderFinishView callbacks:
 * countdown, timeout alert, battery-check title, and station or vending state. Every exit, whether
 * menu close, navigation icon, back press or dialog button, ends in presenter.openHome. Several
 * callbacks check easyReturn first so they only touch views in their own layout.
 */
package ru.sytetor.android.presentation.orderfinish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentOrderFinishBinding
import ru.sytetor.android.databinding.FragmentOrderFinishNasBinding
import ru.sytetor.android.presentation.support.SupportBottomDialogFragment
import unnamed.BaseBindingFragment
import unnamed.DialogResultCallback
import unnamed.VisibilityAnimations
import unnamed.MapStateListener
import unnamed.OrderFinishView
import unnamed.PaymentWaysCallback
import unnamed.ReturnFlowCallback
import unnamed.ToolbarItem
import unnamed.TopBarIcon
import unnamed.UniversalBottomSheetFragment

class OrderFinishFragment :
    BaseBindingFragment<FragmentOrderFinishBinding>(OrderFinishFragmentBindingInflater),
    ReturnFlowCallback, MapStateListener, DialogResultCallback, PaymentWaysCallback, OrderFinishView {

    @InjectPresenter
    lateinit var presenter: OrderFinishPresenter
    lateinit var menu: Menu
    private var easyReturn: Boolean? = false
    /**
     * Holds whichever binding onCreateView inflated, so id lookups reach the layout that is
     * actually on screen.
     */
    private lateinit var viewBinding: ViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getBoolean returns false for a missing key, and newInstance stores null as false, so
        // newInstance(null) leaves easyReturn false.
        easyReturn = requireArguments().getBoolean(EXTRA_EASY_RETURN)
        presenter.setTimerStarted(easyReturn)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // False or null uses the base class inflation and then reads binding afterwards. True
        // inflates fragment_order_finish_nas without attaching it and wraps it in its own binding.
        viewBinding = if (easyReturn == null || easyReturn == false) {
            super.onCreateView(inflater, container, savedInstanceState)
            binding
        } else {
            FragmentOrderFinishNasBinding.bind(
                inflater.inflate(
                    R.layout.fragment_order_finish_nas,
                    container,
                    false
                )
            )
        }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both layouts must contain a Toolbar with id toolbar, or the !! throws.
        val toolbar = viewBinding.root.findViewById<Toolbar>(R.id.toolbar)!!

        // inflateMenu appends items, so clearing first keeps a recreated view from listing the
        // powerbank items twice.
        toolbar.menu.clear()
        menu = toolbar.menu
        // Show icons next to the menu item titles
        try {
            val m = menu.javaClass.getDeclaredMethod(
                "setOptionalIconsVisible", Boolean::class.javaPrimitiveType
            )
            m.isAccessible = true
            m.invoke(menu, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        toolbar.inflateMenu(R.menu.powerbank)
        menu.getItem(0).isVisible = false
        toolbar.setOnMenuItemClickListener(::onMenuItemClick)
        // Only the easy-return binding has frameLayout. The safe cast yields null for the standard
        // one, so a frame tap closes the screen only in that layout.
        if (easyReturn != null && easyReturn == true) {
            (viewBinding as? FragmentOrderFinishNasBinding)?.frameLayout?.setOnClickListener(::onCloseClick)
        }
        toolbar.setNavigationOnClickListener(::onBackClick)
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.close -> {
                closeScreen()
            }
        }
        // Returns true for every item, so clicks on ids other than close are also reported as
        // handled.
        return true
    }

    private fun onCloseClick(view: View) {
        closeScreen()
    }

    /** Closing the return screen goes home, as back does. */
    private fun closeScreen() {
        presenter.openHome()
    }

    private fun onBackClick(view: View) {
        presenter.openHome()
    }

    private fun showReturnChargerDialog() {
        UniversalBottomSheetFragment.Factory.create(
            title = getString(R.string.help_alert_title),
            subtitle = getString(R.string.order_return_charger),
            buttonText = getString(R.string.support_alert_accept),
            imageRes = R.drawable.ic_return_charger_modal,
            buttonKey = "return_charger_dialog"
        ).show(
            childFragmentManager,
            "return_charger_dialog"
        )
    }

    override fun onCancel() {
        presenter.logEvent("return_charger_alert_closed")
    }

    /**
     * Any button of the return-charger alert logs the support event and then goes home.
     */
    override fun onButtonClick(buttonKey: String) {
        presenter.logEvent("return_charger_alert_support")
        closeScreen()
    }

    /**
     * The key matches the buttonKey and tag used in showReturnChargerDialog, so dismissals of
     * other dialogs log nothing.
     */
    override fun onDialogDismissed(dialogKey: String) {
        if (dialogKey == "return_charger_dialog") {
            presenter.logEvent("return_charger_alert_closed")
        }
    }

    override fun isBackEnabled(): Boolean = false

    /**
     * Back goes home through the presenter and returns true to mark the press as consumed.
     */
    override fun interceptBackPress(): Boolean {
        presenter.openHome()
        return true
    }

    override fun toolbarItem() = ToolbarItem(
        title = "",
        toolbarIcon = TopBarIcon.HIDE,
        null
    )

    /**
     * On timeout, the navigation icon changes only in the standard layout, then the alert is
     * logged and shown in both layouts.
     */
    override fun showFinishTimeout() {
        if (easyReturn == null || easyReturn == false) {
            viewBinding.root.findViewById<Toolbar>(R.id.toolbar)?.setNavigationIcon(R.drawable.ic_price)
        }
        presenter.logEvent("return_charger_alert_show")
        showReturnChargerDialog()
    }

    override fun showVerifyBattery() {
        if (easyReturn == null || easyReturn == false) {
            viewBinding.root.findViewById<AppCompatTextView>(R.id.amount)
                ?.text = getString(R.string.order_finish_title)
        }
    }

    /**
     * Vending and station returns mirror each other. Each shows one of linearLayout and
     * tvOopsText, hides the other and loads its own animation file, reading binding rather than
     * viewBinding.
     */
    override fun showVendingReturn() {
        with(VisibilityAnimations) {
            binding.linearLayout.show()
            binding.tvOopsText.hide()
        }
        binding.img.setAnimation("waiting_for_return_outdoor.json")
    }

    override fun showStationReturn() {
        with(VisibilityAnimations) {
            binding.linearLayout.hide()
            binding.tvOopsText.show()
        }
        binding.img.setAnimation("waiting_for_return.json")
    }

    override fun onDialogResult(
        dialogKey: String?,
        data: Int?
    ) {
    }

    /**
     * The countdown appears only in the easy-return layout. For example, 30 seconds shows the
     * countdown string, a space and 30.
     */
    override fun showOrder(seconds: Int?) {
        if (easyReturn != null && easyReturn == true) {
            viewBinding.root.findViewById<AppCompatTextView>(R.id.textView)
                ?.text = "${getString(R.string.order_return_countdown)} $seconds"
        }
    }

    override fun showSupport() {
        SupportBottomDialogFragment.newInstance().show(childFragmentManager, null)
    }

    override fun showErrorApi(message: String?, code: Int?) {
    }

    @ProvidePresenter
    fun providePresenter(): OrderFinishPresenter {
        return presenter
    }

    companion object {
        private const val EXTRA_EASY_RETURN = "easyReturn"
        fun newInstance(easyReturn: Boolean?) = OrderFinishFragment().apply {
            arguments = Bundle().apply {
                // A null argument is stored as false, so onCreate always finds a value under this
                // key.
                putBoolean(EXTRA_EASY_RETURN, easyReturn ?: false)
            }
        }
    }
}
