/*
 * Presents the replenishment screen: it tracks one event when the view first attaches and resets
 * the navigator on close.
 */
package ru.sytetor.android.presentation.replenishment

import unnamed.EventTracker
import unnamed.ScreenNavigator
import ru.sytetor.android.presentation.base.BasePresenter

class ReplenishmentPresenter(
        private val router: ScreenNavigator,
        private val amplitudeManager: EventTracker
) : BasePresenter<ReplenishmentView>() {

    fun close() = router.reset()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Tracked only on the first attach, not each time the view is re-created.
        amplitudeManager.trackEvent("vending_type_alert_info")
    }

}
