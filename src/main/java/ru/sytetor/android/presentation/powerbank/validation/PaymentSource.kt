package ru.sytetor.android.presentation.powerbank.validation

import android.content.Context
import ru.sytetor.android.R

/** How the deposit is held, by the payment type the station's zone pays with (the names the card list shows). */
enum class PaymentSource(private val value: String, private val nameId: Int) {
    CARD("web_card", R.string.payment_card_method),
    SBP("sbp", R.string.sbp_method);

    fun getName(context: Context): String = context.getString(nameId)

    companion object {
        /** SBP for "sbp", a card for any other payment type. */
        fun fromValue(value: String?): PaymentSource = values().firstOrNull { it.value == value } ?: CARD
    }
}
