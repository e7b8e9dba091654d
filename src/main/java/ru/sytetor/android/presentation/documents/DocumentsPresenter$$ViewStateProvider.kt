/*
 * Gives Moxy a new DocumentsViewState each time the documents presenter asks for one.
 */
package ru.sytetor.android.presentation.documents

import unnamed.DocumentsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DocumentsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = DocumentsViewState()
}
