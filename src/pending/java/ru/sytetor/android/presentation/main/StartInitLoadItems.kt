package ru.sytetor.android.presentation.main

/**
 * Runs inside a coroutine; whichever repository call it makes suspends until its items are ready.
 */
class StartInitLoadItems(
    private val presenter: MainPresenter,
    private val useCache: Boolean
) {
    // Takes the cached items when asked to, otherwise loads them, then publishes the result
    suspend fun run() {
        presenter.itemsLiveData.value = if (useCache) presenter.itemsRepository.cachedItems() else presenter.itemsRepository.loadItems()
    }
}
