/*
 * Declares no fields or methods, so it carries no state or behavior.
 */
package ru.sytetor.android.payments;

public final class PaymentServiceApiKt {
}
