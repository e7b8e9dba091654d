/*
 * Handles the gift banner's lifecycle and its two actions through a ScreenNavigator and an
 * analytics use case. When the first view attaches, it logs one event. On close or continue, it
 * logs a matching event first and then navigates. Close resets the navigator, and continue passes
 * NavigateToVendingNumber and then GiftTildaScreen to setScreens.
 */
package ru.sytetor.android.presentation.bonus.banner;

import moxy.InjectViewState;

import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.SendAnalyticsUseCase;
import unnamed.GiftTildaScreen;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NavigateToVendingNumber;
import unnamed.ScreenNavigator;

@InjectViewState
public final class GiftBannerPresenter extends BasePresenter<GiftBannerView> {
    private final ScreenNavigator router;
    private final SendAnalyticsUseCase sendAnalyticsUseCase;

    public GiftBannerPresenter(ScreenNavigator screenNavigator, SendAnalyticsUseCase analyticsTracker) {
        Intrinsics.checkNotNullParameter(screenNavigator, "router");
        Intrinsics.checkNotNullParameter(analyticsTracker, "sendAnalUseCase");
        this.router = screenNavigator;
        this.sendAnalyticsUseCase = analyticsTracker;
    }

    public final void closeBanner() {
        SendAnalyticsUseCase.sendEvent$default(this.sendAnalyticsUseCase, "bonus_banner_v3_close", null, 2, null);
        this.router.reset();
    }

    public final void continueBanner() {
        SendAnalyticsUseCase.sendEvent$default(this.sendAnalyticsUseCase, "bonus_banner_v3_continue", null, 2, null);
        // NavigateToVendingNumber is built with a null first argument and four false flags.
        this.router.setScreens(new NavigateToVendingNumber(null, false, false, false, false), new GiftTildaScreen());
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Moxy runs onFirstViewAttach only for the first view, so this event fires once per
        // presenter and not again when the view reattaches.
        SendAnalyticsUseCase.sendEvent$default(this.sendAnalyticsUseCase, "bonus_banner_v3", null, 2, null);
    }
}
