/*
 * Shows the screen that follows a cancelled subscription, fills its text from the creation
 * arguments, and sends its two buttons either to the presenter or to a follow-up sheet.
 * newInstance packs the trial flag, subscription title and end date into the arguments. onCreate
 * copies the flag into a field, and the view setup and both click handlers branch on that field,
 * so they depend on onCreate having run first. The resubscribe path logs an event and asks the
 * presenter for a plan. setPlanInfo, the view callback, then opens the change-subscription sheet.
 * The OK path logs an event and opens the cancel-reason sheet.
 */
package ru.sytetor.android.presentation.subscription.inapp.delete

import android.os.Bundle
import android.view.View

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentDeleteInfoBinding
import ru.sytetor.android.presentation.subscription.inapp.changes.ChangeSubscriptionBottomDialogFragment
import ru.sytetor.android.presentation.subscription.inapp.delete.dialog.SaySubscriptionBottomDialogFragment

import unnamed.BaseBindingFragment
import unnamed.DateFormatter
import unnamed.MapStateListener
import unnamed.ToolbarItem
import unnamed.TopBarIcon

class DeleteInfoFragment :
    BaseBindingFragment<FragmentDeleteInfoBinding>(DeleteInfoBindingInflater), DeleteSubscriptionView,
    MapStateListener {

    companion object{

        private const val ARG_SHOW_TRIAL_MESSAGE = "show_trial_message"
        private const val ARG_SUBSCRIPTION_TITLE = "subscription_title"
        private const val ARG_ACTIVE_UNTIL = "active_until"

        /**
         * Title and end date may be null. A stored null is later replaced by the default given to
         * getString when the text is built.
         */
        fun newInstance(showTrialMessage: Boolean, subscriptionTitle: String?, activeUntil: String?) = DeleteInfoFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_SHOW_TRIAL_MESSAGE, showTrialMessage)
                putString(ARG_SUBSCRIPTION_TITLE, subscriptionTitle)
                putString(ARG_ACTIVE_UNTIL, activeUntil)
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: DeleteSubscriptionPresenter
    /**
     * Stays false when no arguments are set, so the screen then shows the period text and sends
     * the subscription_* events.
     */
    private var showTrialMessage :Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
           showTrialMessage =  it.getBoolean(ARG_SHOW_TRIAL_MESSAGE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonDelete.setOnClickListener { onResubscribeClicked(it) }
        binding.buttonCancel.setOnClickListener { onOkClicked(it) }

        // The trial case puts the title into the trial text. Otherwise the stored end date goes to
        // DateFormatter with the two patterns, and the result fills the period text.
        if(showTrialMessage){
            val title = arguments?.getString(ARG_SUBSCRIPTION_TITLE, "")
            binding.textTitle.text = getString(R.string.subscription_without_trial_text, title)

        }else{
            val activeUntil = arguments?.getString(ARG_ACTIVE_UNTIL, "")
            binding.textTitle.text = getString(R.string.subscription_period_info_text, DateFormatter.format("yyyy-MM-dd", "dd.MM.yyyy", activeUntil))
        }

    }

    private fun onResubscribeClicked(view: View) {
        // Example: with the flag false this logs subscription_canceled_resubscribe, and with it
        // true it logs trial_canceled_resubscribe. The event is tracked before the plan request.
        val eventName = if (!showTrialMessage) "subscription_canceled_resubscribe" else "trial_canceled_resubscribe"
        presenter.trackEvent(eventName)
        presenter.showPlan()
    }

    private fun onOkClicked(view: View) {
        // Same flag rule as the resubscribe path: false gives subscription_canceled_ok and true
        // gives trial_canceled_ok. The reason sheet is opened on the parent fragment manager, so
        // it is not a child of this screen.
        val eventName = if (!showTrialMessage) "subscription_canceled_ok" else "trial_canceled_ok"
        presenter.trackEvent(eventName)
        val bottomSheet = SaySubscriptionBottomDialogFragment.newInstance("")
        bottomSheet.show(parentFragmentManager, "bottomDialogFragment")
    }

    override fun interceptBackPress(): Boolean {
        return true
    }

    @ProvidePresenter
    fun providePresenter(): DeleteSubscriptionPresenter {
        return presenter
    }

    /**
     * Opens the change-subscription sheet for the given plan id, passing true as the second
     * argument and the plan name, which may be null.
     */
    override fun setPlanInfo(id: String, planName: String?) {
        ChangeSubscriptionBottomDialogFragment.newInstance(
            id,
            true,
            planName
        ).show(parentFragmentManager, "add_change_subscription_dialog_fragment")
    }

    override fun showErrorApi(message: String?, code: Int?) {
    }

    override fun toolbarItem(): ToolbarItem {
        return ToolbarItem("", TopBarIcon.HIDE, null)
    }
}
