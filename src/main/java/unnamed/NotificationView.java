/*
 * View contract for showing a notification; the Skip strategy keeps the call out of replay.
 */
package unnamed;

import moxy.viewstate.strategy.alias.Skip;

import ru.sytetor.android.presentation.subscription.partners.modal.DataNotification;

public interface NotificationView {
    @Skip
    void showNotification(DataNotification dataNotification);
}
