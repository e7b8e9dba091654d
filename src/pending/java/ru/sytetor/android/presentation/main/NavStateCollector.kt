package ru.sytetor.android.presentation.main

import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies one fixed navigation command against each nav state the flow emits.
 */
class NavStateCollector(
    private val presenter: MainPresenter,
    private val command: NavigationCommand
) : FlowCollector<NavState> {
    override suspend fun emit(value: NavState) {
        // A reset navigation state falls back to the map screen instead of the requested route
        if (value.isReset()) {
            presenter.showRoute("nav_map")
        } else {
            // Otherwise the command is replayed with its own arguments, animation and back-stack
            // flag.
            presenter.showRoute(command.target(), command.arguments(), command.animated(), command.clearBackStack())
        }
    }
}
