/*
 * Records which of four screens opened the payment-ways flow; PaymentWaysViewModel receives it at
 * creation together with PaymentWaysMode.
 */
package ru.sytetor.android.payments.payment_ways;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ParentScreen {
    MAIN_SCREEN, PAYMENT_METHODS_SCREEN, CHECK_VENDING_SCREEN, BUY_SUBSCRIPTION;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ParentScreen> getEntries() {
        return $ENTRIES;
    }
}
