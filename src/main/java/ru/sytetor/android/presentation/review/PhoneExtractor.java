/*
 * A stateless function that maps a UserData to its attributes' phone string.
 * ReviewPresenter.sendReview uses the shared INSTANCE to turn the loaded profile into the phone
 * sent with a review.
 */
package ru.sytetor.android.presentation.review;

import kotlin.jvm.functions.Function1;

import ru.sytetor.android.network.response.UserData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
final class PhoneExtractor extends Lambda<String> implements Function1<UserData, String> {
    public static final PhoneExtractor INSTANCE = new PhoneExtractor();

    PhoneExtractor() {
        super(1);
    }

    @Override
    public final String invoke(UserData userData) {
        Intrinsics.checkNotNullParameter(userData, "it");
        return userData.getAttributes().getPhone();
    }
}
