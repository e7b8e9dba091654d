package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

/** A screen that shows its loading and may keep its close button blocked until it is unlocked. */
interface ScreenView : MvpView {
    @AddToEndSingle
    fun unlockClose() {
    }

    @AddToEndSingle
    fun showLoading(show: Boolean)

    fun isCloseBlocked(): Boolean = false
}
