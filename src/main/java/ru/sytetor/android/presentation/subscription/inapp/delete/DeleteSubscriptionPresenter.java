/*
 * Drives the screen shown after a subscription is cancelled. On the first view attach it logs one
 * analytics event, and showPlan passes the pending payment's id and title to the view. Every value
 * is read afresh from SubscribeManager.getPendingPayment, so the id and title come from separate
 * calls. trackEvent puts plan_id and plan_title into a JSON payload for the tracker and rethrows
 * any failure unchecked.
 */
package ru.sytetor.android.presentation.subscription.inapp.delete;

import moxy.InjectViewState;

import org.json.JSONObject;

import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.EventTracker;
import unnamed.ScreenNavigator;
import unnamed.SubscribeManager;
import unnamed.SubscriptionDetails;

/** Презентер экрана отмены подписки */
@InjectViewState
public final class DeleteSubscriptionPresenter extends BasePresenter<DeleteSubscriptionView> {
    private final EventTracker analyticsManager;
    private final ScreenNavigator router;
    private final SubscribeManager subscribeManager;

    public DeleteSubscriptionPresenter(EventTracker analyticsManager, ScreenNavigator router,
            SubscribeManager subscribeManager) {
        super();
        this.analyticsManager = analyticsManager;
        this.router = router;
        this.subscribeManager = subscribeManager;
    }

    public final void showPlan() {
        SubscriptionDetails subscription = subscribeManager.getPendingPayment();
        if (subscription != null) {
            String planId = subscription.getId();
            // Nothing reaches the view when there is no pending payment or it has no id, but the
            // title passed along may still be null.
            if (planId != null) {
                DeleteSubscriptionView viewState = getViewState();
                SubscriptionDetails current = subscribeManager.getPendingPayment();
                viewState.setPlanInfo(planId, current != null ? current.getTitle() : null);
            }
        }
    }

    public final void trackEvent(String event) {
        try {
            JSONObject object = new JSONObject();
            SubscriptionDetails subscription = subscribeManager.getPendingPayment();
            // With no pending payment both values are null, and JSONObject.put with null removes
            // the key, so the event is sent with an empty payload.
            object.put("plan_id", subscription != null ? subscription.getId() : null);
            SubscriptionDetails current = subscribeManager.getPendingPayment();
            object.put("plan_title", current != null ? current.getTitle() : null);
            analyticsManager.trackEventWithProperties(event, object);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        SubscriptionDetails subscription = subscribeManager.getPendingPayment();
        // A pending payment with a non-null trial end logs trial_canceled; no payment, or one
        // without a trial end, logs subscription_canceled.
        if ((subscription != null ? subscription.getTrialEnd() : null) == null) {
            trackEvent("subscription_canceled");
        } else {
            trackEvent("trial_canceled");
        }
    }

    // Пробрасывает проверяемое исключение без объявления в throws
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave a method that declares none; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
