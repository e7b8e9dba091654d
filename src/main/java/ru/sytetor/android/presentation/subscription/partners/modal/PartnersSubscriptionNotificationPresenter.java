/*
 * Drives the partners subscription notification dialog. It shows a given notification, records in
 * the store that it was shown, and handles the dialog's buttons. Close and dismiss both only close
 * the view, while open replaces the navigation root with the full subscriptions screen.
 */
package ru.sytetor.android.presentation.subscription.partners.modal;

import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.AppLogger;
import unnamed.PartnersSubscriptionScreen;
import unnamed.PartnersSubscriptionStore;
import unnamed.ResourceProvider;
import unnamed.ScreenNavigator;

public final class PartnersSubscriptionNotificationPresenter extends BasePresenter<PartnersSubscriptionNotificationView> {

    private final ScreenNavigator router;
    private final ResourceProvider resourceManager;
    private final PartnersSubscriptionStore partnersSubscriptionManager;

    public PartnersSubscriptionNotificationPresenter(ScreenNavigator router,
                                                     ResourceProvider resourceManager,
                                                     PartnersSubscriptionStore partnersSubscriptionManager) {
        this.router = router;
        this.resourceManager = resourceManager;
        this.partnersSubscriptionManager = partnersSubscriptionManager;
    }

    /**
     * The notification is shown before its type is checked, so even a NONE notification is
     * displayed; the type only decides what is recorded.
     */
    public final void handleNotification(DataNotification dataNotification) {
        getViewState().showNotification(dataNotification);

        switch (dataNotification.getType()) {
            // Each recorded type passes the notification id, with null replaced by 0, together
            // with its expiry time.
            case WELCOME:
                partnersSubscriptionManager.markWelcome(dataNotification.getId() != null ? dataNotification.getId() : 0, dataNotification.getExpiredAt());
                break;
            // NONE records nothing in the store and only logs a warning.
            case NONE:
                AppLogger.Companion.warn("Notification of None type of partners subscriptions should not be showed");
                break;
            case NOTIFICATION_END_OF_RENTS:
                partnersSubscriptionManager.markEndOfRents(dataNotification.getId() != null ? dataNotification.getId() : 0, dataNotification.getExpiredAt());
                break;
            case NOTIFICATION_END_OF_LIFETIME:
                partnersSubscriptionManager.markEndOfLifetime(dataNotification.getId() != null ? dataNotification.getId() : 0, dataNotification.getExpiredAt());
                break;
        }
    }

    public final void onCloseClick() {
        getViewState().close();
    }

    public final void onOpenClick() {
        router.setRootScreen(new PartnersSubscriptionScreen());
    }

    public final void onDismissClick() {
        getViewState().close();
    }
}
