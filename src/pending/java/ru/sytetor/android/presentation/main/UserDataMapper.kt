/*
 * Maps user data to a subscription, and first notifies the presenter when the zone attribute is
 * null.
 */
package ru.sytetor.android.presentation.main

import ru.sytetor.android.network.response.UserData

class UserDataMapper(
    private val presenter: MainPresenter
) : (UserData) -> Subscription {
    override fun invoke(it: UserData): Subscription {
        if (it.attributes.zone == null) presenter.handleMissingZone()
        return presenter.subscriptionMapper.map(it, null)
    }
}
