/*
 * Gives Moxy the ModalViewState object used as ModalPresenter's viewState.
 */
package ru.sytetor.android.presentation.modal

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import unnamed.ModalViewState

class `ModalPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ModalViewState()
    }
}
