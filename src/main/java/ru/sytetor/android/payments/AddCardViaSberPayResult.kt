/*
 * Models the outcomes of adding a card: continue in the SDK with the invoice, order and merchant
 * login, succeed, or fail.
 */
package ru.sytetor.android.payments

sealed interface AddCardViaSberPayResult {

    data class ProceedToSberPaySdk(
        val bankInvoiceId: String,
        val mdOrder: String,
        val merchantLogin: String
    ) : AddCardViaSberPayResult

    object Success : AddCardViaSberPayResult
    object Error : AddCardViaSberPayResult
}
