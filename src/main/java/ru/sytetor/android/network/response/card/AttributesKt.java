/*
 * String constants, one for each way a card can be added, so code compares against shared
 * definitions instead of literals.
 */
package ru.sytetor.android.network.response.card;

public final class AttributesKt {
    public static final String ADDED_BY_GOOGLE_PAY = "google_pay";
    public static final String ADDED_BY_APPLE_PAY = "apple_pay";
    public static final String ADDED_BY_BANK_CARD = "web_card";
    public static final String ADDED_BY_SBER_PAY = "sberpay";
    public static final String ADDED_BY_SBP = "sbp";
}
