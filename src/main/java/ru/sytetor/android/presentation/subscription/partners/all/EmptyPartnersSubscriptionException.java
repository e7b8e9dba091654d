/*
 * A checked exception with no fields, message or behaviour of its own.
 */
package ru.sytetor.android.presentation.subscription.partners.all;

public final class EmptyPartnersSubscriptionException extends Exception {
}
