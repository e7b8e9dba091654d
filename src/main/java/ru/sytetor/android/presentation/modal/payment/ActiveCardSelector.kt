package ru.sytetor.android.presentation.modal.payment

import ru.sytetor.android.network.response.card.Attributes
import ru.sytetor.android.network.response.card.CardResponse
import unnamed.StateInt

// Picks the attributes of the first active card, if any.
internal object ActiveCardSelector : (CardResponse) -> StateInt<Attributes> {
    override fun invoke(response: CardResponse): StateInt<Attributes> {
        // Null when the list is empty or no card is active; later active cards are ignored.
        val card = response.data.firstOrNull { it.attributes.active }?.attributes
        return StateInt(card)
    }
}
