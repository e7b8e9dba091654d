/*
 * Two payment system codes as string constants, inlined where used.
 */
package ru.sytetor.android.payments;

public final class PaymentServiceKt {

    public static final String PAYMENT_SYSTEM_CARD = "web_card";

    public static final String PAYMENT_SYSTEM_SBP = "sbp";
}
