/*
 * Displays a battery-order error screen whose picture, texts, button action and reported event are
 * chosen from a sub-status string in the arguments. onViewCreated hides the container and
 * dispatches on the sub-status to one of four private state builders. It then rebuilds the toolbar
 * menu with a help item that asks the presenter to update the view. Each state builder fills the
 * same binding views, wires the main button and calls a matching presenter report method.
 * Navigation out goes through the presenter from the toolbar icon and the button, and showSupport
 * opens a support bottom sheet.
 */
package ru.sytetor.android.presentation.payment.error

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.core.content.ContextCompat
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentShowErrorStatusBinding
import ru.sytetor.android.presentation.support.SupportBottomDialogFragment
import timber.log.Timber
import unnamed.BaseBindingFragment
import unnamed.ErrorStatusView
import unnamed.OrderSubStatus

class ShowErrorStatusFragment :
    BaseBindingFragment<FragmentShowErrorStatusBinding>(FragmentShowErrorStatusBinding::inflate),
    ErrorStatusView {

    lateinit var menu: Menu

    @InjectPresenter
    lateinit var presenter: ErrorStatusPresenter


    @ProvidePresenter
    fun providePresenter(): ErrorStatusPresenter {
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.container.visibility = View.GONE
        val subStatus = arguments?.getString("subStatus")
        // A null or unmatched sub-status matches no branch. The layout's own image and texts then
        // stay, the button gets no click listener and no report is sent.
        if (subStatus == OrderSubStatus.EJECT_TIMEOUT.value) {
            showEjectTimeoutState()
        } else if (subStatus == OrderSubStatus.RETRY_SHALLOW_TIMEOUT.value) {
            showRetryShallowState()
        } else if (subStatus == OrderSubStatus.FOREING_BATTERY.value) {
            showForeignBatteryState()
        } else if (subStatus == OrderSubStatus.RETRY_SHALLOW_CELL_ERROR.value) {
            showCellErrorState()
        }
        // Clearing first means the menu holds only the items inflated below.
        binding.toolbar.menu.clear()
        menu = binding.toolbar.menu
        // Makes menu item icons visible in the overflow menu
        try {
            // The method is looked up by name on the runtime menu class. If that class lacks it,
            // the exception is caught and printed, and the menu shows without icons.
            val m = menu.javaClass.getDeclaredMethod(
                "setOptionalIconsVisible",
                Boolean::class.javaPrimitiveType
            )
            m.isAccessible = true
            m.invoke(menu, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.toolbar.setNavigationOnClickListener { presenter.openMainScreen() }
        binding.toolbar.inflateMenu(R.menu.menu_items)
        // Index 0 is the first item from menu_items, so this must run after inflateMenu, because
        // an empty menu would throw here.
        menu.getItem(0).isVisible = false
        // Returns true for every item, so all clicks count as handled even though only action_help
        // has an action.
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_help -> {
                    presenter.updateView()
                }
            }
            true
        }
    }

    fun hasToolbarBackButton() = true

    override fun showSupport() {
        SupportBottomDialogFragment.newInstance().show(childFragmentManager, null)
    }

    override fun showErrorApi(message: String?, code: Int?) {
        Timber.e(message)
    }

    private fun showEjectTimeoutState() {
        binding.imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_state_battery_eject_reguest_timeout))
        context?.let {
            binding.footerText.text = it.getString(R.string.refund_including_in_several_hours)
            binding.titleText.text = it.getString(R.string.help_it_we_are_went_wrong)
            binding.subtitleText.text = it.getString(R.string.refund_auto_issued)
            binding.button.text = it.getString(R.string.go_back)
        }
        // Both timeout states send the button to the retry screen, while the foreign-battery and
        // cell-error states send it to the main screen.
        binding.button.setOnClickListener {
            presenter.openRetryScreen()
        }
        presenter.reportEjectTimeout()
    }

    private fun showRetryShallowState() {
        binding.imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_state_battery_retry_shallow_timeout))
        context?.let {
            binding.footerText.text = it.getString(R.string.after_restoring_service_will_charge)
            binding.titleText.text = it.getString(R.string.service_temporarily_not_working)
            binding.subtitleText.text = it.getString(R.string.refund_auto_issued)
            binding.button.text = it.getString(R.string.go_back_repeat)
        }
        binding.button.setOnClickListener {
            presenter.openRetryScreen()
        }
        presenter.reportRetrySwallowTimeout()
    }

    private fun showForeignBatteryState() {
        binding.imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_state_battery_foreing_battery))
        context?.let {
            binding.footerText.text = it.getString(R.string.foreign_battery_insert_time_expired_footer)
            binding.titleText.text = it.getString(R.string.foreign_battery_insert_time_expired_title)
            binding.subtitleText.text = it.getString(R.string.foreign_battery_insert_time_expired_description)
            // Only this state shows descriptionText; the others leave its visibility as the layout
            // sets it.
            binding.descriptionText.visibility = View.VISIBLE
            binding.descriptionText.text = it.getString(R.string.foreign_battery_insert_time_expired_subdescription)
            binding.button.text = it.getString(R.string.foreign_battery_insert_time_expired_button_title)
        }
        binding.button.setOnClickListener {
            presenter.openMainScreen()
        }
        presenter.reportForeignBattery()
    }

    private fun showCellErrorState() {
        binding.imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_state_battery_retry_shallow_cell_error))
        context?.let {
            binding.footerText.text = it.getString(R.string.service_compensate_description)
            binding.titleText.text = it.getString(R.string.refund_automatically)
            binding.subtitleText.text = it.getString(R.string.refund_auto_issued)
            binding.button.text = it.getString(R.string.ok)
            // Unlike the other states, the click listener and the report call sit inside
            // context?.let, so they run only when a context is attached.
            binding.button.setOnClickListener { presenter.openMainScreen() }
            presenter.reportRetrySwallowUnknown()
        }
    }

    companion object {
        /**
         * Stores the sub-status under the key onViewCreated reads; a null value dispatches to no
         * state.
         */
        fun newInstance(subStatus: String?): ShowErrorStatusFragment {
            val args = Bundle().apply {
                putString("subStatus", subStatus)
            }
            return ShowErrorStatusFragment().apply {
                arguments = args
            }
        }
    }
}
