/*
 * A promo-code screen: tapping the activate button sends the typed code to the presenter, which
 * then calls back with loading, success or error. On success, a dialog shows the awarded points
 * and then the presenter is asked to observe profile changes. On error, a dialog shows the message
 * and has a button listener that does nothing. Moxy injects the presenter through
 * PresenterFieldBinder.
 */
package ru.sytetor.android.presentation.bonus.edit

import android.os.Bundle
import android.view.View
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentActivationBonusBinding
import unnamed.BaseBindingFragment
import unnamed.ConfirmDialogFragment
import unnamed.ErrorDialogBuilder
import unnamed.prepareInput

class BonusEditFragment : BaseBindingFragment<FragmentActivationBonusBinding>(FragmentActivationBonusBinding::inflate), BonusEditView {

    @InjectPresenter
    lateinit var presenter: BonusEditPresenter

    companion object Factory {
        /**
         * The code is stored under the argument key "promoCode". A null value is allowed and is
         * stored as is.
         */
        fun newInstance(promoCode: String?) = BonusEditFragment().apply {
            arguments = Bundle().apply {
                putString("promoCode", promoCode)
            }
        }
    }

    override fun interceptBackPress(): Boolean {
        return true
    }

    override fun setLoading(loading: Boolean) {
        setProgressShown(loading)
    }

    /**
     * The message is formatted with the points, and error code 5000 goes to the builder. The
     * dialog is shown before the presenter starts observing profile changes.
     */
    override fun showBonusPoints(points: Int) {
        ErrorDialogBuilder(
            message = getString(R.string.bonus_application_success, points),
            errorCode = 5000,
            context = requireContext(),
        ).buildDialog().show(parentFragmentManager, ConfirmDialogFragment::class.java.simpleName)
        presenter.observeProfileChanges()
    }

    /**
     * A null message falls back to error_general. A null errorCode is passed on unchanged.
     */
    override fun showErrorApi(message: String?, errorCode: Int?) {
        ErrorDialogBuilder(
            message = message ?: getString(R.string.error_general),
            errorCode = errorCode,
            context = requireContext(),
        ).buildDialog().apply {
            setButtonListener(DialogCallback())
        }.show(
            parentFragmentManager,
            ConfirmDialogFragment::class.java.simpleName,
        )
    }

    /**
     * Both overrides forward to BonusEditView's default implementations. Naming the interface with
     * super<BonusEditView> picks that implementation.
     */
    @Skip
    override fun showMessage(message: String?) {
        super<BonusEditView>.showMessage(message)
    }

    @AddToEndSingle
    override fun showAlert(message: String?, errorCode: Int?, result: String?) {
        super<BonusEditView>.showAlert(message, errorCode, result)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.codeInput.prepareInput()

        binding.activateButton.setOnClickListener { onConfirmClicked(it) }
    }

    private fun onConfirmClicked(view: View) {
        // The raw field text is sent without trimming, so an empty string reaches the presenter as
        // is.
        presenter.applyPromoCode(binding.codeInput.text.toString())
    }

    @ProvidePresenter
    fun providePresenter(): BonusEditPresenter {
        return presenter
    }

}
