/*
 * Drives the bonus information screen. When its first view attaches it logs an analytics event and
 * then hands its view state to the API error handler. It answers each of the two user actions by
 * logging an event and then telling the navigator either to reset or to set a new pair of screens.
 * The three collaborators are injected through the constructor and never reassigned.
 */
package ru.sytetor.android.presentation.bonus.modal;

import moxy.InjectViewState;

import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.ApiErrorHandler;
import unnamed.EventTracker;
import unnamed.BonusScreen;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NavigateToVendingNumber;
import unnamed.ScreenNavigator;

@InjectViewState
public final class BonusInfoPresenter extends BasePresenter<BonusInfoView> {
    private final EventTracker analytics;
    private final ApiErrorHandler errorHandler;
    private final ScreenNavigator router;

    public BonusInfoPresenter(EventTracker eventTracker, ScreenNavigator screenNavigator, ApiErrorHandler errorHandler) {
        Intrinsics.checkNotNullParameter(eventTracker, "analyticsManager");
        Intrinsics.checkNotNullParameter(screenNavigator, "router");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.analytics = eventTracker;
        this.router = screenNavigator;
        this.errorHandler = errorHandler;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        this.analytics.trackEvent("bonus_banner_v2");
        ApiErrorHandler handler = this.errorHandler;
        // This is Moxy's view-state proxy for BonusInfoView, so the handler is given the proxy
        // rather than a concrete view. Moxy calls onFirstViewAttach once per presenter, so this
        // hand-over is not repeated when a view attaches again.
        BonusInfoView viewState = getViewState();
        Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
        handler.attachView(viewState);
    }

    public final void closeNotification() {
        this.analytics.trackEvent("bonus_notification_close ");
        this.router.reset();
    }

    public final void pressBannerButton() {
        this.analytics.trackEvent("bonus_banner_v2_button_press");
        // Passes two screens in order: the vending-number screen first, then the bonus screen.
        this.router.setScreens(new NavigateToVendingNumber(null, false, false, false, false), new BonusScreen());
    }
}
