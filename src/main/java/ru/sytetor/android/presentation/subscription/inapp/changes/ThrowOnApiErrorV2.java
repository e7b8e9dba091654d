/*
 * Checks a socket response for an error inside its message and throws it as an ApiException, whose
 * code is the message code parsed as an integer. The V2 socket listener in loadSubscriptionPlans
 * runs it in doOnNext, so a thrown error ends that listener through its error handler. A response
 * with no message, or with a message that has no error, passes unchanged.
 */
package ru.sytetor.android.presentation.subscription.inapp.changes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import ru.sytetor.android.network.response.errors.ApiError;
import ru.sytetor.android.network.response.errors.ApiException;
import ru.sytetor.android.network.response.subscriptions.inapp.Message;
import ru.sytetor.android.network.response.subscriptions.inapp.UserSubscribeResponseV2;

import kotlin.jvm.internal.Lambda;

final class ThrowOnApiErrorV2 extends Lambda implements Function1 {
    public static final ThrowOnApiErrorV2 instance = new ThrowOnApiErrorV2();
    ThrowOnApiErrorV2() {
        super(1);
    }

    public final void throwIfError(final UserSubscribeResponseV2 it) {
        final Message msg = it.getMessage();
        if (msg != null) {
            final String error = msg.getError();
            if (error != null) {
                ApiException ex = new ApiException();
                ex.setError(error);
                final String code = it.getMessage().getCode();
                // The code arrives as text: "12" gives ApiError(12), while a missing or
                // non-numeric code such as "x12" leaves the code null.
                final Integer number = code != null ? StringsKt.toIntOrNull(code) : null;
                final ApiError leaf = number != null ? new ApiError(number.intValue()) : null;
                ex.setCode(leaf);
                throw sneakyThrow(ex);
            }
        }
    }

    @Override
    public Object invoke(final Object response) {
        this.throwIfError((UserSubscribeResponseV2) response);
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
