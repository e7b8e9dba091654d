/*
 * Predicate that is true for any notification whose subscription type is not NONE.
 */
package ru.sytetor.android.presentation.map

import ru.sytetor.android.presentation.subscription.partners.modal.DataNotification
import unnamed.SubscriptionType

internal val HasActiveNotificationFilter: (DataNotification) -> Boolean = {
    it.type != SubscriptionType.NONE
}
