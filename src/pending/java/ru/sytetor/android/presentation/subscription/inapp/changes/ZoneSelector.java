package ru.sytetor.android.presentation.subscription.inapp.changes;

import kotlin.jvm.functions.Function1;

import ru.sytetor.android.network.response.UserData;

import unnamed.LambdaBase;
import unnamed.NullChecks;

/**
 * Reads the profile zone. Unlike ZoneOrDefaultSelector it can return null, which
 * PaymentMethodRouter later replaces.
 */
final class ZoneSelector extends LambdaBase<String> implements Function1<UserData, String> {
    public static final ZoneSelector instance = new ZoneSelector();
    ZoneSelector() {
        super(1);
    }

    @Override
    public final String invoke(final UserData e) {
        NullChecks.checkParameterNotNull(e, "it");
        return e.getAttributes().getZone();
    }
}
