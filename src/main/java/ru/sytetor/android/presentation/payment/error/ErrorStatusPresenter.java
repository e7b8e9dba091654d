/*
 * Handles the payment error status screen. It reports one analytics event for the failure kind and
 * navigates back to vending number entry. The four report methods share the eventSent flag, so
 * only the first report on a presenter instance is sent. Later calls to any report method do
 * nothing. Each event carries the last order id from PaymentService as an order_number string.
 */
package ru.sytetor.android.presentation.payment.error;

import moxy.InjectViewState;

import ru.sytetor.android.payments.PaymentService;
import ru.sytetor.android.presentation.base.BaseSupportPresenter;

import unnamed.ErrorStatusView;
import kotlin.jvm.internal.Intrinsics;
import unnamed.EventTracker;
import unnamed.NavigateToVendingNumber;
import unnamed.FragmentDestination;
import kotlin.TuplesKt;
import unnamed.ScreenNavigator;

@InjectViewState
public final class ErrorStatusPresenter extends BaseSupportPresenter<ErrorStatusView> {
    private final ScreenNavigator router;
    private final EventTracker analyticsManager;
    private final PaymentService paymentService;

    /**
     * Set by the first report call and never cleared. For example, reportEjectTimeout after
     * reportForeignBattery sends nothing.
     */
    private boolean eventSent;

    public ErrorStatusPresenter(
        ScreenNavigator router, EventTracker analyticsManager, PaymentService paymentService
    ) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        Intrinsics.checkNotNullParameter(paymentService, "paymentService");

        this.router = router;
        this.analyticsManager = analyticsManager;
        this.paymentService = paymentService;
    }

    public final void reportRetrySwallowTimeout() {
        if (!eventSent) {
            eventSent = true;
            // String.valueOf turns the order id into text; if getLastOrderId returns null, the
            // value sent is the string null.
            analyticsManager.trackEventWithPairs(
                "retry_swallow.timeout",
                TuplesKt.to("order_number", String.valueOf(paymentService.getLastOrderId()))
            );
        }
    }

    public final void reportRetrySwallowUnknown() {
        if (!eventSent) {
            eventSent = true;
            analyticsManager.trackEventWithPairs(
                "retry_swallow.unknown",
                TuplesKt.to("order_number", String.valueOf(paymentService.getLastOrderId()))
            );
        }
    }

    public final void reportForeignBattery() {
        if (!eventSent) {
            eventSent = true;
            analyticsManager.trackEventWithPairs(
                "foreign_battery",
                TuplesKt.to("order_number", String.valueOf(paymentService.getLastOrderId()))
            );
        }
    }

    public final void reportEjectTimeout() {
        if (!eventSent) {
            eventSent = true;
            analyticsManager.trackEventWithPairs(
                "eject_timeout",
                TuplesKt.to("order_number", String.valueOf(paymentService.getLastOrderId()))
            );
        }
    }

    public final void openMainScreen() {
        // Both open methods target the same screen with all flags false; this one uses plain
        // navigation with no destination options.
        router.navigateTo(new NavigateToVendingNumber(null, false, false, false, false));
    }

    public final void openRetryScreen() {
        // Unlike openMainScreen, this adds FragmentDestination options (true, false, true).
        router.navigateWithOptions(
            new NavigateToVendingNumber(null, false, false, false, false),
            new FragmentDestination(true, false, true)
        );
    }
}
