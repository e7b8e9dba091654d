/*
 * Closed set of UI effects for the payment ways screen: a card was added, payment with a bank
 * invoice id, merchant login and order, or ShowQuasaViaDialog, whose isSwitchZone defaults to
 * false.
 */
package ru.sytetor.android.payments.payment_ways

import unnamed.UiEffect

sealed interface PaymentWaysUiEffect : UiEffect {
    object CardAddedSuccessfully : PaymentWaysUiEffect

    data class PayWithBankInvoiceId(
        val bankInvoiceId: String,
        val merchantLogin: String,
        val mdOrder: String,
    ) : PaymentWaysUiEffect

    @JvmInline
    value class ShowQuasaViaDialog(
        val isSwitchZone: Boolean = false,
    ) : PaymentWaysUiEffect
}
