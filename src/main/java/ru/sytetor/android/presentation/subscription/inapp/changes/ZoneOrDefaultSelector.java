/*
 * Reads the zone from a profile's attributes and uses the name of PaymentZone's default when it is
 * null. This gives routeSubscriptionVersion a zone to map to an API version in every case.
 */
package ru.sytetor.android.presentation.subscription.inapp.changes;

import kotlin.jvm.functions.Function1;

import ru.sytetor.android.network.response.UserData;
import ru.sytetor.android.presentation.payment.card.PaymentZone;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class ZoneOrDefaultSelector extends Lambda<String> implements Function1<UserData, String> {
    public static final ZoneOrDefaultSelector instance = new ZoneOrDefaultSelector();
    ZoneOrDefaultSelector() {
        super(1);
    }

    @Override
    public final String invoke(final UserData a) {
        Intrinsics.checkNotNullParameter(a, "it");
        final String zone = a.getAttributes().getZone();
        return zone != null ? zone : PaymentZone.Companion.getDefault().name();
    }
}
