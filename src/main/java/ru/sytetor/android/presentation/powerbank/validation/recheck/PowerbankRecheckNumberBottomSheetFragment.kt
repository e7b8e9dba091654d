/*
 * Bottom sheet for the station check, warning that the user is far from the chosen station. It
 * shows the distance and station number from its arguments and logs the alert once per showing.
 * Each button reports to the presenter and closes the sheet; the two action buttons then tell a
 * parent that is a CancelCallback to retry or cancel.
 */
package ru.sytetor.android.presentation.powerbank.validation.recheck

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.sytetor.android.R
import ru.sytetor.android.databinding.RecheckPowerbankNumberBottomSheetBinding
import unnamed.BaseBottomSheetFragment
import unnamed.CancelCallback

/**
 * The station check's warning that the user is far from the station whose number was given: take
 * the power bank here after all (the check goes on with the rent) or check the number again.
 */
class PowerbankRecheckNumberBottomSheetFragment :
    BaseBottomSheetFragment<RecheckPowerbankNumberBottomSheetBinding>(RecheckPowerbankNumberBottomSheetBinding::inflate),
    PowerbankRecheckNumberView {

    @InjectPresenter
    lateinit var presenter: PowerbankRecheckNumberBottomSheetPresenter

    @ProvidePresenter
    fun providePresenter(): PowerbankRecheckNumberBottomSheetPresenter = presenter

    /**
     * Read lazily from the bundle newInstance writes; requireArguments throws if the fragment was
     * created some other way, and NONE suffices because the shown reads all happen in
     * onViewCreated.
     */
    private val vendingId: Int by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getInt(ARG_VENDING_ID) }
    private val distance: Double by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getDouble(ARG_DISTANCE) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null state means a fresh creation rather than a restore, so recreating the sheet does
        // not log the alert a second time.
        if (savedInstanceState == null) {
            presenter.logVendingAlert(vendingId, distance)
        }
        with(RecheckPowerbankNumberBottomSheetBinding.bind(view)) {
            // toInt truncates toward zero, so a distance of 149.9 is shown as 149.
            titleText.text = getString(R.string.recheck_title, distance.toInt())
            numberText.text = getString(R.string.recheck_number, vendingId)
            // Closing only informs the presenter and dismisses; unlike the two buttons below, it
            // never calls the parent.
            closeImage.setOnClickListener {
                presenter.onCloseClicked()
                dismiss()
            }
            // Order is presenter, dismiss, then parent: onRetry goes on with the rent, and a
            // parent that is not a CancelCallback receives nothing.
            confirmButton.setOnClickListener {
                presenter.onTakeChargerClicked()
                dismiss()
                (parentFragment as? CancelCallback)?.onRetry()
            }
            cancelButton.setOnClickListener {
                presenter.onCheckNumberClicked()
                dismiss()
                (parentFragment as? CancelCallback)?.onCancel()
            }
        }
    }

    /**
     * API errors routed to this view are dropped, so none are shown on this sheet.
     */
    override fun showErrorApi(message: String?, code: Int?) = Unit

    companion object {
        private const val ARG_VENDING_ID = "ARG_VENDING_ID"
        private const val ARG_DISTANCE = "ARG_DISTANCE"

        /**
         * Both values go into the arguments bundle rather than fields so they survive the fragment
         * being recreated.
         */
        fun newInstance(vendingId: Int, distance: Double): PowerbankRecheckNumberBottomSheetFragment =
            PowerbankRecheckNumberBottomSheetFragment().apply {
                arguments = bundleOf(ARG_VENDING_ID to vendingId, ARG_DISTANCE to distance)
            }
    }
}
