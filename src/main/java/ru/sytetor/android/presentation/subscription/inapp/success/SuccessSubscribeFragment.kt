/*
 * Shows the screen that follows an activated in-app subscription. newInstance stores order counts,
 * gradient colors and purchase details as fragment arguments, and onViewCreated reads them back to
 * do three things: log the activation through the presenter, fill the order counter and gradient
 * divider, and set up the toolbar. The continue button and toolbar navigation both call
 * presenter.goBack, and the support menu item opens a bottom sheet.
 */
package ru.sytetor.android.presentation.subscription.inapp.success

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentSuccessSubscribeBinding
import ru.sytetor.android.presentation.support.SupportBottomDialogFragment
import unnamed.AppUtils
import unnamed.ArgumentDelegates
import unnamed.BaseBindingFragment
import unnamed.MapStateListener
import unnamed.TopBarIcon
import unnamed.ToolbarItem

class SuccessSubscribeFragment :
    BaseBindingFragment<FragmentSuccessSubscribeBinding>(FragmentSuccessSubscribeBinding::inflate),
    MvpView,
    MapStateListener {

    @InjectPresenter
    lateinit var presenter: SuccessSubscribePresenter

    private lateinit var menu: Menu

    /**
     * Each property is backed by ArgumentDelegates under its key with the given default and is set
     * only in newInstance, so a missing count shows as 0 and a missing color falls back to
     * #808080.
     */
    private var argumentOrdersRemaining by ArgumentDelegates.intArgument(this, "orders_remaining", 0)
    private var argumentOrdersCap by ArgumentDelegates.intArgument(this, "orders_cap", 0)
    private var argumentColorStart by ArgumentDelegates.stringArgument(this, "color_start", "#808080")
    private var argumentColorEnd by ArgumentDelegates.stringArgument(this, "color_end", "#808080")
    private var argumentId: String by ArgumentDelegates.stringArgument(this, "id", "")
    private var argumentTitle by ArgumentDelegates.stringArgument(this, "title", "")
    private var argumentAmount by ArgumentDelegates.doubleArgument(this, "amount", 0.0)

    override fun toolbarItem(): ToolbarItem = ToolbarItem("", TopBarIcon.HIDE, null)

    override fun interceptBackPress(): Boolean {
        return true
    }

    @ProvidePresenter
    fun create(): SuccessSubscribePresenter {
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on each view creation with the stored id, title and amount; id is never null here
        // because newInstance stores a null id as an empty string.
        presenter.logSubscriptionActivated(
            argumentId,
            argumentTitle,
            argumentAmount,
        )
        with(binding) {
            // Shows remaining over cap, e.g. 3 remaining of a cap of 10 renders as 3/10.
            subtitleText.text = "$argumentOrdersRemaining/$argumentOrdersCap"
            divider.background = AppUtils.createGradientDrawable(argumentColorStart, argumentColorEnd)
            button.setOnClickListener(::onContinueClick)
            toolbar.inflateMenu(R.menu.menu_action)
            // Taken after inflateMenu so the reflective call below acts on the inflated menu.
            menu = toolbar.menu

            // Make the optional menu icons visible through reflection
            try {
                // Looked up on the menu's runtime class; if it is absent or inaccessible the
                // exception is only printed and the menu still works, just without icons.
                val m = menu.javaClass.getDeclaredMethod("setOptionalIconsVisible", Boolean::class.javaPrimitiveType)
                m.isAccessible = true
                m.invoke(menu, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            toolbar.setNavigationOnClickListener(::onNavigationClick)

            toolbar.setOnMenuItemClickListener { menuItem: MenuItem -> this@SuccessSubscribeFragment.handleMenuItem(menuItem) }
        }
    }

    private fun onContinueClick(view: View) {
        presenter.goBack()
    }

    private fun onNavigationClick(view: View) {
        presenter.goBack()
    }

    /**
     * Always reports the click as handled, even for ids other than support, which do nothing.
     */
    private fun handleMenuItem(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_action_support -> SupportBottomDialogFragment.newInstance()
                .show(childFragmentManager, "add_photo_dialog_fragment")
        }
        return true
    }

    companion object {

        fun newInstance(
            ordersRemaining: Int,
            ordersCap: Int,
            colorStart: String,
            colorEnd: String,
            id: String?,
            title: String,
            amount: Double,
        ): SuccessSubscribeFragment {
            return SuccessSubscribeFragment().apply {
                this.argumentOrdersRemaining = ordersRemaining
                this.argumentOrdersCap = ordersCap
                this.argumentColorStart = colorStart
                this.argumentColorEnd = colorEnd
                this.argumentId = id ?: ""
                this.argumentTitle = title
                this.argumentAmount = amount
            }
        }
    }
}
