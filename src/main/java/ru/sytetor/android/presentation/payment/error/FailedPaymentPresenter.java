/*
 * Drives navigation on the failed payment screen through ScreenNavigator. Going back resets the
 * router. Updating the card replaces the current screen with the update card screen. Retrying
 * opens vending number entry with destination options.
 */
package ru.sytetor.android.presentation.payment.error;

import moxy.InjectViewState;

import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.EventTracker;
import unnamed.FragmentDestination;
import unnamed.NavigateToVendingNumber;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PaymentStatus;
import unnamed.ScreenNavigator;
import unnamed.UpdateCardScreen;

@InjectViewState
public final class FailedPaymentPresenter extends BasePresenter<FailedPaymentView> {
    private final ScreenNavigator router;
    private final EventTracker analyticsManager;

    public FailedPaymentPresenter(ScreenNavigator router, EventTracker analyticsManager) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");

        this.router = router;
        this.analyticsManager = analyticsManager;
    }

    public final void onCloseClicked() {
    }

    public final void goBack() {
        router.reset();
    }

    public final void openUpdateCard() {
        // Builds the update card screen from the UPDATE_CARD status value and swaps it in place of
        // the current screen.
        router.replaceScreen(new UpdateCardScreen(PaymentStatus.UPDATE_CARD.getValue()));
    }

    public final void openRetryPayment() {
        // These options differ from ErrorStatusPresenter.openRetryScreen only in the first flag,
        // which is false here and true there.
        router.navigateWithOptions(new NavigateToVendingNumber(null, false, false, false, false), new FragmentDestination(false, false, true));
    }
}
