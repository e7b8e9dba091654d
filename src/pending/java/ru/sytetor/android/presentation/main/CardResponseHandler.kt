/*
 * Sets the presenter's legacy card-added flag to whether the card response carries any data.
 */
package ru.sytetor.android.presentation.main

import ru.sytetor.android.network.response.card.CardResponse

class CardResponseHandler(
    private val presenter: MainPresenter
) : (CardResponse) -> Unit {
    override fun invoke(it: CardResponse) {
        presenter.cardState.setIsCardAddedLegacy(it.data.isNotEmpty())
    }
}
