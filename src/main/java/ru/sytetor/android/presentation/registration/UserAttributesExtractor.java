/*
 * Maps a UserData to its attributes; CongratulationPresenter uses the shared INSTANCE in its
 * profile chain to turn the loaded UserData into the UserAttributes it inspects.
 */
package ru.sytetor.android.presentation.registration;

import kotlin.jvm.functions.Function1;

import ru.sytetor.android.network.response.UserAttributes;
import ru.sytetor.android.network.response.UserData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
final class UserAttributesExtractor extends Lambda<UserAttributes> implements Function1<UserData, UserAttributes> {
    public static final UserAttributesExtractor INSTANCE = new UserAttributesExtractor();

    UserAttributesExtractor() {
        super(1);
    }

    @Override
    public final UserAttributes invoke(UserData it) {
        // A null UserData is rejected here.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getAttributes();
    }
}
