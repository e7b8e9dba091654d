/*
 * Re-emits each card-list response to upstream as a MerchantLogoUrl, passing null when the
 * response has no merchant info.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

class MerchantLogoMapper(
    val upstream: FlowCollector<MerchantLogoUrl>
) : FlowCollector<ListOfCardsResponseBody> {

    override suspend fun emit(value: ListOfCardsResponseBody) =
        upstream.emit(MerchantLogoUrl(value.merchantInfo?.merchantLogoUrl))
}
