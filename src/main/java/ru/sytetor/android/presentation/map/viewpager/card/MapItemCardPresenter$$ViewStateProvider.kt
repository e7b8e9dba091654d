package ru.sytetor.android.presentation.map.viewpager.card

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.MapItemCardViewState

/** Moxy calls this to create the view state behind MapItemCardPresenter's viewState. */
class `MapItemCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = MapItemCardViewState()
}
