package unnamed

import ru.sytetor.android.payments.payment_ways.PaymentWaysMode

/**
 * A screen that opens the payment ways sheet, and hears back from the sheets it opens: a keyed
 * button was used, or the sheet was closed without a choice.
 */
interface PaymentWaysCallback {
    fun showPaymentWays(mode: PaymentWaysMode) = Unit

    fun onButtonClick(buttonKey: String) = Unit

    fun onSupportDialogResult(key: String) = Unit

    fun onCancel()
}
