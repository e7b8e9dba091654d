/*
 * Modes the payment sheet opens in, passed as Parcelable arguments; only SwitchZone carries data,
 * the new zone.
 */
package ru.sytetor.android.payments.payment_ways

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PaymentWaysMode : Parcelable {
    @Parcelize
    object Add : PaymentWaysMode()

    @Parcelize
    object Edit : PaymentWaysMode()

    @Parcelize
    data class SwitchZone(val newZone: String) : PaymentWaysMode()
}
