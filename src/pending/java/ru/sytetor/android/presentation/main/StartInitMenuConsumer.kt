/*
 * Consumer for the loaded Subscription that starts a profile reload in the presenter's scope. It
 * then pushes the menu state to menuConsumer, menuInfo and the view.
 */
package ru.sytetor.android.presentation.main

import kotlinx.coroutines.launch
import unnamed.Subscription

private class StartInitMenuConsumer(
    private val businessEntity: MainPresenter,
) : Function1<Subscription, Unit> {

    private fun onMenuLoaded(`it`: Subscription) {
        val entity1 = this.businessEntity
        // launch does not wait for the coroutine to finish, so the menu updates below proceed
        // without waiting for the profile load.
        entity1.scope.launch {
            val state = entity1.profileState
            val profile = entity1.profileSource.load()
            val loadedProfile = profile
            state.value = loadedProfile
        }

        val income = `it`
        entity1.menuConsumer.accept(income.menuState.state)
        entity1.menuInfo = income.menuState
        val menuUiEntity = income
        val vw = entity1.viewState
        val menuUiEntity2 = menuUiEntity
        vw.showInfo(menuUiEntity2.menuState)
    }

    override fun invoke(`it`: Subscription) {
        onMenuLoaded(`it`)
    }
}
