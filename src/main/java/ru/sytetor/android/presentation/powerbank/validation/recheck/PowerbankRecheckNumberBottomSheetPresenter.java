/*
 * Reports what the user does on the vending alert bottom sheet to analytics. Each handler sends
 * one fixed event name, and only the screen-shown log carries parameters.
 */
package ru.sytetor.android.presentation.powerbank.validation.recheck;

import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.EventTracker;
import unnamed.ScreenNavigator;

public final class PowerbankRecheckNumberBottomSheetPresenter extends BasePresenter<PowerbankRecheckNumberView> {

    private final EventTracker analyticsManager;
    private final ScreenNavigator router;

    public PowerbankRecheckNumberBottomSheetPresenter(EventTracker analyticsManager, ScreenNavigator router) {
        this.analyticsManager = analyticsManager;
        this.router = router;
    }

    public final void onCloseClicked() {
        this.analyticsManager.trackEvent("vending_alert_screen_close");
    }

    /**
     * Sends the vending number and distance as named pairs. For example, vending 12 at distance
     * 35.5 becomes ("vending", 12) and ("distance", 35.5), boxed as Integer and Double.
     */
    public final void logVendingAlert(int vendingNo, double distance) {
        this.analyticsManager.trackEventWithPairs("vending_alert_screen", new kotlin.Pair<>("vending", vendingNo), new kotlin.Pair<>("distance", distance));
    }

    public final void onTakeChargerClicked() {
        this.analyticsManager.trackEvent("vending_alert_screen_take_charger");
    }

    public final void onCheckNumberClicked() {
        this.analyticsManager.trackEvent("vending_alert_screen_check_number");
    }
}
