/*
 * Presenter for the deposit dialog. It sends a deposit_screen_shown event to EventTracker on each
 * attachView, after the base presenter attaches the view. Everything else comes from
 * BaseSupportPresenter.
 */
package ru.sytetor.android.presentation.deposit

import moxy.InjectViewState
import ru.sytetor.android.presentation.base.BaseSupportPresenter
import unnamed.EventTracker

@InjectViewState
class DepositInfoPresenter(
    private val amplitudeManager: EventTracker
) : BaseSupportPresenter<DepositInfoView>() {

    override fun attachView(view: DepositInfoView) {
        super.attachView(view)
        amplitudeManager.trackEvent(EVENT_DEPOSIT_SCREEN_SHOWN)
    }

    companion object {
        private const val EVENT_DEPOSIT_SCREEN_SHOWN = "deposit_screen_shown"
    }
}
