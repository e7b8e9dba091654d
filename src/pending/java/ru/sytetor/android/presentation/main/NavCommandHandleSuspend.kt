/*
 * Routes a non-null navigation command by collecting the presenter's navigation state flow with
 * NavStateCollector.
 */
package ru.sytetor.android.presentation.main

class NavCommandHandleSuspend(
    private val presenter: MainPresenter
) {
    suspend fun handle(command: NavigationCommand?) {
        if (command != null) {
            presenter.navStateHolder.navStateFlow().collect(NavStateCollector(presenter, command))
        }
    }
}
