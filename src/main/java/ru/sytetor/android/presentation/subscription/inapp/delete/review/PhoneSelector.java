/*
 * Maps a profile's UserData to its phone number through getAttributes().getPhone(). It is a shared
 * stateless function object, which the presenter applies to the profile Single to get the phone
 * for the review request.
 */
package ru.sytetor.android.presentation.subscription.inapp.delete.review;

import kotlin.jvm.functions.Function1;

import ru.sytetor.android.network.response.UserData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
final class PhoneSelector extends Lambda<String> implements Function1<UserData, String> {
    public static final PhoneSelector instance = new PhoneSelector();

    PhoneSelector() {
        super(1);
    }

    @Override
    public final String invoke(UserData userData) {
        Intrinsics.checkNotNullParameter(userData, "it");
        // A missing attributes object would throw here.
        return userData.getAttributes().getPhone();
    }
}
