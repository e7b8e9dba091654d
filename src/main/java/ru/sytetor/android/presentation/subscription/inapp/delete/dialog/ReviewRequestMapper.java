/*
 * Turns a phone number into a ReviewSubscriptionRequest by pairing it with the reason text
 * captured at construction and the current date from DateFormatter.
 */
package ru.sytetor.android.presentation.subscription.inapp.delete.dialog;

import kotlin.jvm.functions.Function1;

import ru.sytetor.android.network.request.ReviewSubscriptionRequest;

import unnamed.DateFormatter;
import kotlin.jvm.internal.Lambda;

final class ReviewRequestMapper extends Lambda<ReviewSubscriptionRequest>
        implements Function1<String, ReviewSubscriptionRequest> {
    final String text;

    ReviewRequestMapper(String text) {
        super(1);
        this.text = text;
    }

    @Override
    public final ReviewSubscriptionRequest invoke(String it) {
        // The date is read when invoke runs, not when the mapper is built.
        return new ReviewSubscriptionRequest(it, this.text, DateFormatter.INSTANCE.currentDate());
    }
}
