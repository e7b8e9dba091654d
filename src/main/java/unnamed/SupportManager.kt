package unnamed

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.sytetor.android.network.api.ApiService
import ru.sytetor.android.network.response.numbers.SupportNumbersResponse

/**
 * Loads the support phone numbers and messengers (GET support/numbers) and keeps the last answer.
 */
class SupportManager(private val apiService: ApiService) {

    @Volatile
    var supportInfo: SupportNumbersResponse? = null
        private set

    fun loadSupportInfo(): Single<SupportNumbersResponse> =
        apiService.getSupportNumbers()
            .doOnSuccess { supportInfo = it }
            .subscribeOn(Schedulers.io())

    /** The contacts as the support sheet lists them: each country's title with its cities. */
    fun getSupportItems(): Single<List<SupportItemPresentationModel>> =
        loadSupportInfo().map { info -> info.map { SupportItemPresentationModel(it.countrySectionTitle to it.cities) } }
}
