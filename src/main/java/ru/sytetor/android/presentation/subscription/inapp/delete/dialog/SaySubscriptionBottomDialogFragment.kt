/*
 * Bottom dialog that asks why a subscription was cancelled and hands the answer to its presenter.
 * Two buttons each send a fixed reason code, while the third dismisses the dialog and then asks
 * the presenter to move on. The presenter reports back through the view methods: setLoading
 * toggles the progress indicator, showErrorApi opens an error dialog, and close dismisses this
 * dialog.
 */
package ru.sytetor.android.presentation.subscription.inapp.delete.dialog

import android.os.Bundle
import android.view.View

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.sytetor.android.R
import ru.sytetor.android.databinding.SaySubscriptionLayoutBinding

import unnamed.BaseBindingDialogFragment
import unnamed.ConfirmDialogFragment
import unnamed.ErrorDialogBuilder

class SaySubscriptionBottomDialogFragment :
    BaseBindingDialogFragment<SaySubscriptionLayoutBinding>(SaySubscriptionBindingInflater), SaySubscriptionView {


    companion object {
        /**
         * Argument key for the plan id. newInstance stores the id under it, null included.
         */
        private const val KEY_PLAN_ID = "id"
        fun newInstance(id: String?): SaySubscriptionBottomDialogFragment {
            val args = Bundle()
            args.putString(KEY_PLAN_ID, id)
            val fragment = SaySubscriptionBottomDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @InjectPresenter
    lateinit var presenter: SaySubscriptionPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied in onCreate because a dialog fragment's style must be set before
        // its dialog is created.
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.thirdButton.setOnClickListener { onCloseClicked(it) }
        binding.firstButton.setOnClickListener { onTooExpensiveClicked(it) }
        binding.secondButton.setOnClickListener { onNotNeededClicked(it) }
    }

    /**
     * Dismisses before asking the presenter to navigate, so navigation starts with this dialog
     * already leaving.
     */
    private fun onCloseClicked(view: View) {
        this.dismiss()
        presenter.navigateToNext()
    }

    /**
     * The reason buttons do not dismiss. The dialog stays open until close is called.
     */
    private fun onTooExpensiveClicked(view: View) {
        val cancelReason = "too_expensive"
        presenter.sendCancelReason(cancelReason)
    }

    private fun onNotNeededClicked(view: View) {
        val cancelReason = "not_needed"
        presenter.sendCancelReason(cancelReason)
    }

    @ProvidePresenter
    fun providePresenter(): SaySubscriptionPresenter {
        return presenter
    }

    override fun setLoading(isLoading: Boolean) {
        setProgressVisible(isLoading)
    }

    /**
     * A null message throws at the !! before any dialog is built. The error dialog is tagged with
     * the simple name of ConfirmDialogFragment on the parent manager.
     */
    override fun showErrorApi(message: String?, code: Int?) {
        val dialog = ErrorDialogBuilder(message!!, code, requireContext())
            .buildDialog()
        dialog.show(parentFragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }

    override fun close() {
        this.dismiss()
    }

}
