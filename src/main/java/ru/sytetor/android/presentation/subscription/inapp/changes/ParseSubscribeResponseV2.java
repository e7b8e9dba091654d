/*
 * Parses a raw socket message as UserSubscribeResponseV2 with Gson for the V2 listener in
 * loadSubscriptionPlans. The result then goes to ThrowOnApiErrorV2, which turns an error inside
 * the message into an ApiException. Unreadable JSON fails the stream at this step.
 */
package ru.sytetor.android.presentation.subscription.inapp.changes;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function1;

import ru.sytetor.android.network.response.subscriptions.inapp.UserSubscribeResponseV2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class ParseSubscribeResponseV2 extends Lambda<UserSubscribeResponseV2> implements Function1<String, UserSubscribeResponseV2> {
    public static final ParseSubscribeResponseV2 instance = new ParseSubscribeResponseV2();
    ParseSubscribeResponseV2() {
        super(1);
    }

    @Override
    public final UserSubscribeResponseV2 invoke(final String value) {
        Intrinsics.checkNotNullParameter(value, "response");
        return new Gson().fromJson(value, UserSubscribeResponseV2.class);
    }
}
