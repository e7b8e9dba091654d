/*
 * Presenter for the subscription success screen. goBack resets the router, and
 * logSubscriptionActivated sends a single analytics event. It holds no state beyond the two
 * injected collaborators.
 */
package ru.sytetor.android.presentation.subscription.inapp.success;

import moxy.InjectViewState;

import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.EventTracker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import unnamed.ScreenNavigator;

@InjectViewState
public final class SuccessSubscribePresenter extends BasePresenter<moxy.MvpView> {

    private final EventTracker analyticsManager;
    private final ScreenNavigator router;

    public SuccessSubscribePresenter(EventTracker analyticsManager, ScreenNavigator router) {
        this.analyticsManager = analyticsManager;
        this.router = router;
    }

    public final void goBack() {
        router.reset();
    }

    public final void logSubscriptionActivated(String planId, String title, double price) {
        // Only title is checked for null; planId goes into the event without a check.
        Intrinsics.checkNotNullParameter(title, "title");
        // The price is boxed to a Double, so 199.0 is sent as 199.0. The three pairs are passed in
        // the order plan_id, plan_title, price.
        this.analyticsManager.trackEventWithPairs("subscription_activated", TuplesKt.to("plan_id", planId),
                TuplesKt.to("plan_title", title), TuplesKt.to("price", Double.valueOf(price)));
    }

}
