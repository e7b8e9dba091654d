package ru.sytetor.android.presentation.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.MainViewState

// Moxy resolves the provider by the presenter's class name plus "$$ViewStateProvider".
class `MainPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new MainViewState rather than one shared instance.
     */
    public override fun getViewState(): MvpViewState<out MvpView> = MainViewState()
}
