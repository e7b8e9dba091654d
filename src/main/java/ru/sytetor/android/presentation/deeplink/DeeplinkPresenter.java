/*
 * Reports a deeplink failure at most once between resets. reportDeeplinkError sets errorReported,
 * tracks an INVALID_DEEPLINK error event and tells the view to open the main screen. Later calls
 * do nothing until resetErrorState clears the flag, which DeepLinkActivity does in each onCreate.
 */
package ru.sytetor.android.presentation.deeplink;

import kotlin.jvm.internal.Intrinsics;

import moxy.InjectViewState;

import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.EventTracker;
import unnamed.ErrorType;

@InjectViewState
public final class DeeplinkPresenter extends BasePresenter<DeepLinkView> {
    private final EventTracker analyticsManager;
    /**
     * Starts false, so the first report after construction or after a reset goes through.
     */
    private boolean errorReported;

    public DeeplinkPresenter(EventTracker analyticsManager) {
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        this.analyticsManager = analyticsManager;
    }

    public final void resetErrorState() {
        this.errorReported = false;
    }

    public final void reportDeeplinkError() {
        if (!this.errorReported) {
            // The flag is set before tracking and navigation, so a repeat call made during them is
            // ignored.
            this.errorReported = true;
            EventTracker.trackErrorWithDefaults(this.analyticsManager, "Deeplink error", ErrorType.INVALID_DEEPLINK, null, null, null, 28, null);
            // openMainScreen is a Skip command, so it is dropped if no view is attached at that
            // moment.
            getViewState().openMainScreen();
        }
    }
}
