package ru.sytetor.android.presentation.map.viewpager.card

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/** The older station card (MapItemCardFragment) as MapItemCardPresenter drives it. */
interface MapItemCardView : MvpView {
    @Skip
    fun showError(error: String?, code: Int?)

    /** A message for the user; the card shows none of its own. */
    @AddToEndSingle
    fun showMessage(message: String?, code: Int?, tag: String?) {}

    companion object {
        /** Called before a station loads; the card keeps no state shared between loads to clear. */
        fun reset() {}
    }
}
