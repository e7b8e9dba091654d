/*
 * Handles a subscription by saving and showing its info, showing the item with the card flag, and
 * refreshing the menu.
 */
package ru.sytetor.android.presentation.main

import kotlinx.coroutines.launch

class StartInitHandler(
    private val presenter: MainPresenter,
    private val useCache: Boolean
) : (Subscription) -> Unit {
    override fun invoke(subscription: Subscription) {
        presenter.saveInfo(subscription.info())
        // Item loading is launched and not awaited, so this handler does not wait for it to
        // finish.
        presenter.scope.launch { StartInitLoadItems(presenter, useCache).run() }
        presenter.viewState.showInfo(subscription.info())
        presenter.viewState.showItem(subscription, presenter.cardState.isCardAdded())
        presenter.refreshMenu()
    }
}
