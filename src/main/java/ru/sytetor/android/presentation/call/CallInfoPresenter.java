/*
 * Presenter for CallInfoView that only records the sign_in_by_phone_get_call_screen analytics
 * event, once, when its first view attaches.
 */
package ru.sytetor.android.presentation.call;

import moxy.InjectViewState;

import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.EventTracker;
import kotlin.jvm.internal.Intrinsics;
@InjectViewState
public final class CallInfoPresenter extends BasePresenter<CallInfoView> {

    private final EventTracker analytics;

    public CallInfoPresenter(EventTracker eventTracker) {
        super();
        // A null tracker fails here, at construction, rather than later at first attach.
        Intrinsics.checkNotNullParameter(eventTracker, "analyticsManager");
        this.analytics = eventTracker;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        this.analytics.trackEvent("sign_in_by_phone_get_call_screen");
    }
}
