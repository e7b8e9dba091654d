/*
 * Shows the presenter's map controls after suspending for 500 milliseconds.
 */
package ru.sytetor.android.presentation.main

import kotlinx.coroutines.delay

class ShowMapControlsSuspend(
    private val presenter: MainPresenter
) {
    suspend fun handle(items: List<MenuItem>) {
        delay(500)
        presenter.showMapControls()
    }
}
