/*
 * Rejects a merged result with no subscriptions at all, so an empty list reaches the presenter's
 * error path instead of the view.
 */
package ru.sytetor.android.presentation.subscription.partners.all;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import unnamed.PartnersSubscriptionData;

/**
 * Проверяет, что есть хотя бы одна подписка партнёров.
 */
final class SubscriptionValidator extends Lambda implements Function1 {

    static final SubscriptionValidator INSTANCE = new SubscriptionValidator();

    SubscriptionValidator() {
        super(1);
    }

    public final void validate(PartnersSubscriptionData data) {
        // Passes when either list has at least one entry; only both empty fails.
        if ((data.getOtherSubscriptions().isEmpty() && data.getActiveSubscription().isEmpty())) {
            throw sneakyThrow(new EmptyPartnersSubscriptionException());
        }
    }

    @Override
    public Object invoke(Object data) {
        validate((PartnersSubscriptionData) data);
        return Unit.INSTANCE;
    }

    // пробрасывает исключение без объявления throws
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
