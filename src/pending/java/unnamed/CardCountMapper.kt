/*
 * Maps each emitted order screen response to a card count and emits it to downstream. A null
 * response, or a flag that isn't true, yields ONE_CARD.
 */
package unnamed

import spay.sdk.domain.model.response.OrderScreenDataResponse

internal class CardCountMapper(@JvmField val downstream: j62<CardCount>) :
    j62<OrderScreenDataResponse?> {

    override suspend fun emit(value: OrderScreenDataResponse?) {
        val cardCount = when (value?.moreThanOneCard) {
            true -> CardCount.SEVERAL_CARDS
            else -> CardCount.ONE_CARD
        }
        downstream.emit(cardCount)
    }
}
