package ru.sytetor.android.presentation.map.filter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.FilterViewState

/** Moxy calls this to create the view state behind FilterModalBottomSheetPresenter's viewState. */
class `FilterModalBottomSheetPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = FilterViewState()
}
