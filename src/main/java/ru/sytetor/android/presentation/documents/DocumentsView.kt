package ru.sytetor.android.presentation.documents

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import unnamed.ApiErrorView

/** The legacy documents list (DocumentsFragment), as DocumentsPresenter drives it. */
interface DocumentsView : ApiErrorView {
    @AddToEndSingle
    fun showProgress(show: Boolean)

    @Skip
    fun showError(message: String?, code: Int?)

    /** One document's title: the pair's first is its DocumentType key, the second the title. */
    @AddToEndSingle
    fun showDocumentLinks(pair: Pair<String, String>)

    /** The errors that ApiErrorHandler maps are shown as the screen's own error. */
    @Skip
    override fun showErrorApi(message: String?, code: Int?) = showError(message, code)
}
