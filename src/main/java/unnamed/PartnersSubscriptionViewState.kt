/*
 * Relays PartnersSubscriptionView calls to the attached views as Moxy commands. A view attached
 * later gets back only the progress state, not the subscriptions or errors.
 */
package unnamed

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.sytetor.android.presentation.subscription.partners.all.PartnersSubscriptionView

/** PartnersSubscriptionPresenter's view state: the list and errors are not replayed (Skip), the progress is (AddToEndSingle). */
class PartnersSubscriptionViewState : CommandViewState<PartnersSubscriptionView>(), PartnersSubscriptionView {
    override fun showSubscriptions(data: PartnersSubscriptionData) =
        command("showSubscriptions", SkipStrategy::class.java) { it.showSubscriptions(data) }

    /**
     * Moxy keeps only the latest showProgress, so a re-attached view sees just the last shown or
     * hidden state.
     */
    override fun showProgress(shown: Boolean) =
        command("showProgress", AddToEndSingleStrategy::class.java) { it.showProgress(shown) }

    override fun showErrorApi(message: String?, code: Int?) =
        command("showErrorApi", SkipStrategy::class.java) { it.showErrorApi(message, code) }
}
