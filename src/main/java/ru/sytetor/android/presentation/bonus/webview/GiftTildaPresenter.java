/*
 * Presenter for GiftTildaView whose only behaviour is logging the gifts_for_bonus analytics event
 * once, when its first view attaches.
 */
package ru.sytetor.android.presentation.bonus.webview;

import moxy.InjectViewState;

import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.EventTracker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ScreenNavigator;

@InjectViewState
public final class GiftTildaPresenter extends BasePresenter<GiftTildaView> {

    private final ScreenNavigator router;

    private final EventTracker analytics;

    /**
     * Both collaborators are required, and a null throws before any field is set.
     */
    public GiftTildaPresenter(ScreenNavigator screenNavigator, EventTracker eventTracker) {
        super();
        Intrinsics.checkNotNullParameter(screenNavigator, "router");
        Intrinsics.checkNotNullParameter(eventTracker, "analyticsManager");
        this.router = screenNavigator;
        this.analytics = eventTracker;
    }

    @Override
    protected void onFirstViewAttach() {
        // Calling super first keeps the base class's first-attach work ahead of the analytics
        // call.
        super.onFirstViewAttach();
        this.analytics.trackEvent("gifts_for_bonus");
    }
}
