/*
 * Builds the review request from a phone number, pairing it with the feedback text captured at
 * construction and the current date.
 */
package ru.sytetor.android.presentation.subscription.inapp.delete.review;

import kotlin.jvm.functions.Function1;

import ru.sytetor.android.network.request.ReviewSubscriptionRequest;

import unnamed.DateFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
final class ReviewRequestFactory extends Lambda<ReviewSubscriptionRequest> implements Function1<String, ReviewSubscriptionRequest> {
    final String $text;

    ReviewRequestFactory(String text) {
        super(1);
        this.$text = text;
    }

    @Override
    public final ReviewSubscriptionRequest invoke(String phone) {
        Intrinsics.checkNotNullParameter(phone, "it");
        // The date is read on each invocation, so it reflects when the phone arrives in the chain,
        // not when this factory was created.
        return new ReviewSubscriptionRequest(phone, this.$text, DateFormatter.INSTANCE.currentDate());
    }
}
