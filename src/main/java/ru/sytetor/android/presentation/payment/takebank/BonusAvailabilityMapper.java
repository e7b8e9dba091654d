/*
 * Maps a user profile to whether bonuses are available, for the presenter's bonus check run on the
 * first active order.
 */
package ru.sytetor.android.presentation.payment.takebank;

import kotlin.jvm.functions.Function1;

import ru.sytetor.android.network.response.UserData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BonusAvailabilityMapper extends Lambda<Boolean> implements Function1<UserData, Boolean> {

    public static final BonusAvailabilityMapper INSTANCE = new BonusAvailabilityMapper();

    BonusAvailabilityMapper() {
        super(1);
    }

    @Override
    public final Boolean invoke(UserData it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Boolean areBonusesAvailable = it.getAttributes().getAreBonusesAvailable();
        // A null flag in the profile attributes counts as true, so the bonus screens still show
        // when the server omits the flag.
        return areBonusesAvailable != null ? areBonusesAvailable : true;
    }

}
