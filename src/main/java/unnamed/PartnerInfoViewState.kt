/*
 * Relays each PartnerInfoView call to the attached views as a Moxy command. Because every command
 * uses SkipStrategy, none is stored for views attached later. A recreated screen gets no details,
 * title, loading state or error again from this state and needs a new call.
 */
package unnamed

import moxy.viewstate.strategy.SkipStrategy
import ru.sytetor.android.network.response.partners.partnerdetails.PartnersDetailsResponse
import ru.sytetor.android.presentation.partners.info.PartnerInfoView

/** Moxy view state for PartnerInfoView (one partner's offers): every call is Skip. */
class PartnerInfoViewState : CommandViewState<PartnerInfoView>(), PartnerInfoView {
    override fun showDetails(partnersDetailsResponse: PartnersDetailsResponse, promotionId: String?) =
        command("showDetails", SkipStrategy::class.java) { it.showDetails(partnersDetailsResponse, promotionId) }

    override fun showTitle(title: String) =
        command("showTitle", SkipStrategy::class.java) { it.showTitle(title) }

    /**
     * Not replayed: a view attached after setLoading(true) was sent does not show loading from
     * this command.
     */
    override fun setLoading(z: Boolean) =
        command("setLoading", SkipStrategy::class.java) { it.setLoading(z) }

    override fun showErrorApi(message: String?, code: Int?) =
        command("showErrorApi", SkipStrategy::class.java) { it.showErrorApi(message, code) }

    /**
     * This overload also carries resultCode, and it uses the same command tag as the two-argument
     * one.
     */
    override fun showErrorApi(message: String?, code: Int?, resultCode: String?) =
        command("showErrorApi", SkipStrategy::class.java) { it.showErrorApi(message, code, resultCode) }

    override fun handleRegistrationForbiddenError(message: String?) =
        command("handleRegistrationForbiddenError", SkipStrategy::class.java) { it.handleRegistrationForbiddenError(message) }
}
