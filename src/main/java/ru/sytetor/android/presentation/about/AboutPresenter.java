/*
 * Handles the about screen's two actions: leaving it through the navigator and logging errors to
 * the event tracker. Both collaborators are fixed at construction.
 */
package ru.sytetor.android.presentation.about;

import kotlin.jvm.internal.Intrinsics;

import moxy.InjectViewState;
import moxy.MvpView;

import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.EventTracker;
import unnamed.ScreenNavigator;
import unnamed.ErrorType;

@InjectViewState
public final class AboutPresenter extends BasePresenter<MvpView> {
    private final EventTracker analyticsManager;
    private final ScreenNavigator router;

    public AboutPresenter(EventTracker analyticsManager, ScreenNavigator router) {
        // Both dependencies must be non-null, and the checks throw before any field is assigned.
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        Intrinsics.checkNotNullParameter(router, "router");
        this.analyticsManager = analyticsManager;
        this.router = router;
    }

    public final void goBack() {
        this.router.reset();
    }

    public final void reportError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // The message is logged as OTHER_ANDROID_APP_ERROR, with the remaining object arguments
        // left null.
        EventTracker.trackErrorWithDefaults(this.analyticsManager, message, ErrorType.OTHER_ANDROID_APP_ERROR, null, null, null, 28, null);
    }
}
