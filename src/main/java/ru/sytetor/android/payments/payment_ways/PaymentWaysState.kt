/*
 * States rendered by the payment sheet: Success carries the title and visibility flags, while
 * Progress and Error carry no data.
 */
package ru.sytetor.android.payments.payment_ways

import unnamed.CountrySelectionStateHolder

sealed interface PaymentWaysState : CountrySelectionStateHolder {

    data class Success(
        val title: String,
        val isSubtitleVisible: Boolean,
        val isBankCardButtonVisible: Boolean,
        val isSberPayButtonVisible: Boolean,
        val isSbpPayButtonVisible: Boolean,
    ) : PaymentWaysState {
        companion object {
            /**
             * A Success with nothing shown: empty title and all flags false, so rendering it shows
             * an empty list container.
             */
            val IDLE = Success(
                title = "",
                isSubtitleVisible = false,
                isBankCardButtonVisible = false,
                isSberPayButtonVisible = false,
                isSbpPayButtonVisible = false,
            )
        }
    }

    object Progress : PaymentWaysState
    object Error : PaymentWaysState
}
