/*
 * Suspending step that loads the profile from profileSource and stores the result in the value of
 * profileState.
 */
package ru.sytetor.android.presentation.main

private class ProfileFetchCoroutine(
    private val presenter: MainPresenter,
) {
    suspend operator fun invoke() {
                val state = presenter.profileState
        val source = presenter.profileSource
        state.value = source.load()

    }
}
