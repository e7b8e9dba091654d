/*
 * Opens the deeplink's link and source through the presenter, and does nothing when the parameters
 * are null.
 */
package ru.sytetor.android.presentation.main

class DeeplinkHandleSuspend(
    private val presenter: MainPresenter
) {
    suspend fun handle(params: DeeplinkParams?) {
        if (params != null) {
            presenter.showDeeplink(params.link(), params.source())
        }
    }
}
