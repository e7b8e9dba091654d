/*
 * Checks a V2 REST response for a top-level error and throws it as an ApiException.
 * loadSubscriptionPlans runs it in doOnSuccess, so RxJava delivers the exception to that flow's
 * error handler instead of its success handler.
 */
package ru.sytetor.android.presentation.subscription.inapp.changes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.sytetor.android.network.response.errors.ApiError;
import ru.sytetor.android.network.response.errors.ApiException;
import ru.sytetor.android.network.response.subscriptions.inapp.UserSubscribeResponseV2;

import kotlin.jvm.internal.Lambda;

final class ThrowOnApiErrorV1 extends Lambda implements Function1
{
    public static final ThrowOnApiErrorV1 instance = new ThrowOnApiErrorV1();
    public final void throwIfError(UserSubscribeResponseV2 it)
    {
        if(it.getError() != null)
        {
            // A numeric code becomes an ApiError, so code 7 gives ApiError(7). A missing code
            // leaves the exception's code null.
            final ApiError leaf = it.getCode() != null ? new ApiError(((Number)it.getCode()).intValue()): null;
            ApiException error = new ApiException();
            error.setError(it.getError());
            error.setCode(leaf);
            throw sneakyThrow(error);
        }
    }

    @Override
    public Object invoke(Object o1)
    {
        throwIfError((UserSubscribeResponseV2)o1);
        return Unit.INSTANCE;
    }

    ThrowOnApiErrorV1()
    { super(1); }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    { throw (T) thrown; }
}
