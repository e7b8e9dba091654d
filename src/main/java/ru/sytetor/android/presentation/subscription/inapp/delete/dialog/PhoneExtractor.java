/*
 * Maps a loaded UserData to its phone number. The shared instance is the first map step when a
 * subscription review request is built.
 */
package ru.sytetor.android.presentation.subscription.inapp.delete.dialog;

import kotlin.jvm.functions.Function1;

import ru.sytetor.android.network.response.UserData;

import kotlin.jvm.internal.Lambda;

final class PhoneExtractor extends Lambda<String> implements Function1<UserData, String> {
    public static final PhoneExtractor instance = new PhoneExtractor();

    PhoneExtractor() {
        super(1);
    }

    @Override
    public final String invoke(UserData it) {
        return it.getAttributes().getPhone();
    }
}
