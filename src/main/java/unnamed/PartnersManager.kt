package unnamed

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.sytetor.android.network.api.ApiService
import ru.sytetor.android.network.response.partners.partnerdetails.PartnersDetailsResponse
import ru.sytetor.android.network.response.partners.partnerslist.PartnersResponse

/** The partner offers: the list of partners (GET partners) and one partner's offers (GET partners/{id}). */
class PartnersManager(private val apiService: ApiService) {

    fun loadPartners(): Single<PartnersResponse> =
        apiService.getPartners().subscribeOn(Schedulers.io())

    fun loadPartnerDetails(id: String): Single<PartnersDetailsResponse> =
        apiService.getPartnerId(id).subscribeOn(Schedulers.io())
}
