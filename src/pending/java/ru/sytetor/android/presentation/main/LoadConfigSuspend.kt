/*
 * Suspending step that asks the presenter's config loader to load.
 */
package ru.sytetor.android.presentation.main

class LoadConfigSuspend(
    private val presenter: MainPresenter
) {
    suspend fun run() {
        presenter.configLoader.load()
    }
}
