package ru.sytetor.android.presentation.documents

import fu.DocumentsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Returns a new DocumentsViewState on each call; it replays view commands on re-attach.
 */
class DocumentsPresenterViewStateProvider : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = DocumentsViewState()
}
