package ru.sytetor.android.presentation.replenishment

import analytics.AmplitudeManager
import e7.Router
import replenishment.ReplenishmentView
import ru.sytetor.android.presentation.base.BasePresenter

class ReplenishmentPresenter(
        private val router: Router,
        private val amplitudeManager: AmplitudeManager
) : BasePresenter<ReplenishmentView>() {

    fun close() = router.f()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Logged on the first attach only, so recreating the view does not log it again.
        amplitudeManager.logEvent("vending_type_alert_info")
    }

}
