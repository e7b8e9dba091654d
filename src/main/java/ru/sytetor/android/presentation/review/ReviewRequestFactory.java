/*
 * Builds a ReviewRequest from a phone number, the text captured at construction, and
 * DateFormatter's current date-time. The timestamp is taken when invoke runs, which in sendReview
 * is after the profile loads, not when the button was tapped.
 */
package ru.sytetor.android.presentation.review;

import kotlin.jvm.functions.Function1;

import ru.sytetor.android.network.request.ReviewRequest;

import unnamed.DateFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
final class ReviewRequestFactory extends Lambda<ReviewRequest> implements Function1<String, ReviewRequest> {
    final String $text;

    ReviewRequestFactory(String text) {
        super(1);
        this.$text = text;
    }

    @Override
    public final ReviewRequest invoke(String phone) {
        Intrinsics.checkNotNullParameter(phone, "it");
        return new ReviewRequest(phone, this.$text, DateFormatter.INSTANCE.currentDateTime());
    }
}
