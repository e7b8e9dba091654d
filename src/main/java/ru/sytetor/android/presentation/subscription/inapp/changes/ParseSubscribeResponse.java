/*
 * Parses a raw socket message as UserSubscribeResponseV2, using a new Gson per call and no error
 * check. observeSubscriptionUpdates maps its socket stream through the shared instance, and JSON
 * that Gson cannot read fails that stream.
 */
package ru.sytetor.android.presentation.subscription.inapp.changes;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function1;

import ru.sytetor.android.network.response.subscriptions.inapp.UserSubscribeResponseV2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class ParseSubscribeResponse extends Lambda<UserSubscribeResponseV2> implements Function1<String, UserSubscribeResponseV2> {
    public static final ParseSubscribeResponse instance = new ParseSubscribeResponse();
    ParseSubscribeResponse() {
        super(1);
    }

    @Override
    public final UserSubscribeResponseV2 invoke(final String msg) {
        Intrinsics.checkNotNullParameter(msg, "it");
        return new Gson().fromJson(msg, UserSubscribeResponseV2.class);
    }
}
