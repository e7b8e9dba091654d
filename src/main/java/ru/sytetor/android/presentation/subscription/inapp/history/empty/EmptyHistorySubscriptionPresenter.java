/*
 * Presenter for the empty history screen. Its only action is navigate, which sends the router a
 * fixed destination with fixed options.
 */
package ru.sytetor.android.presentation.subscription.inapp.history.empty;

import moxy.InjectViewState;

import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.NavigateToVendingNumber;
import unnamed.NavigationOptions;
import unnamed.ScreenNavigator;

@InjectViewState
public final class EmptyHistorySubscriptionPresenter extends BasePresenter<EmptyHistorySubscriptionView> {

    private final ScreenNavigator router;

    public EmptyHistorySubscriptionPresenter(ScreenNavigator router) {
        this.router = router;
    }

    public final void navigate() {
        // Every argument is a constant, so each call makes the same request: the destination gets
        // null and four false values, and the options get true.
        router.navigateTo(new NavigateToVendingNumber(null, false, false,
                        false, false),
                new NavigationOptions(
                        true));
    }
}
