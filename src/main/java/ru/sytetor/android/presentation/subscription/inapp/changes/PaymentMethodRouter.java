/*
 * Chooses the resubscribe flow once onRunoutResubscribe has read the profile's zone. For both the
 * OLD and V2 API versions, a user without a saved card goes to startCardPayment with the default
 * zone's name. A user with a saved card goes to observeSubscriptionUpdates with the cached
 * subscription's idSub. Other versions do nothing.
 */
package ru.sytetor.android.presentation.subscription.inapp.changes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.sytetor.android.presentation.payment.card.PaymentZone;

import kotlin.jvm.internal.Lambda;
import unnamed.MenuSubscriptionUiEntity;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PaymentApiVersion;

final class PaymentMethodRouter extends Lambda implements Function1 {
    final boolean cardAdded;
    final ActiveSubscriptionPresenter presenter;
    PaymentMethodRouter(final boolean x, final ActiveSubscriptionPresenter p) {
        super(1);
        this.cardAdded = x;
        this.presenter = p;
    }

    public final void route(final String zone) {
        // A null zone is replaced with the default zone's name before the version is looked up.
        final String resolvedZone = zone != null ? zone : PaymentZone.Companion.getDefault().name();
        switch (PaymentApiVersion.Companion.fromZone(resolvedZone)) {
            case OLD:
            case V2: {
                if (!cardAdded) {
                    ActiveSubscriptionPresenter.access$startCardPayment(this.presenter, PaymentZone.Companion.getDefault().name());
                    break;
                }
                MenuSubscriptionUiEntity current = ActiveSubscriptionPresenter.access$getSubscription(this.presenter);
                // The presenter must already have cached a subscription; a null one fails here
                // with a NullPointerException.
                Intrinsics.checkNotNull(current);
                ActiveSubscriptionPresenter.access$observeSubscriptionUpdates(this.presenter, current.getIdSub());
                break;
            }
            default: break;
        }
    }

    @Override
    public Object invoke(final Object zone) {
        this.route((String) zone);
        return Unit.INSTANCE;
    }
}
