package ru.sytetor.android.presentation.replenishment

import unnamed.EventTracker as AmplitudeManager
import unnamed.ScreenNavigator as Router
import ru.sytetor.android.presentation.base.BasePresenter

class ReplenishmentPresenter(
        private val router: Router,
        private val amplitudeManager: AmplitudeManager
) : BasePresenter<ReplenishmentView>() {

    fun close() = router.reset()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Logged on the first attach only, so recreating the view does not log it again.
        amplitudeManager.trackEvent("vending_type_alert_info")
    }

}
