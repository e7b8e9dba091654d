/*
 * Reads the zone from a profile's attributes as it is, with no default. onRunoutResubscribe maps
 * the local profile through it before PaymentMethodRouter chooses a flow.
 */
package ru.sytetor.android.presentation.subscription.inapp.changes;

import kotlin.jvm.functions.Function1;

import ru.sytetor.android.network.response.UserData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class ZoneSelector extends Lambda<String> implements Function1<UserData, String> {
    public static final ZoneSelector instance = new ZoneSelector();
    ZoneSelector() {
        super(1);
    }

    @Override
    public final String invoke(final UserData e) {
        Intrinsics.checkNotNullParameter(e, "it");
        return e.getAttributes().getZone();
    }
}
