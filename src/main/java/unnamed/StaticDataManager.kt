package unnamed

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.sytetor.android.network.api.ApiService
import ru.sytetor.android.network.response.StaticData

/**
 * The server's info texts and documents, each by its type (GET static_data/{type}). getStaticData's
 * callers subscribe on the main thread, so it makes the request on io; getAgreement's caller does that itself.
 */
class StaticDataManager(private val apiService: ApiService) {
    fun getStaticData(type: String?): Single<StaticData> = apiService.getStaticData(type).subscribeOn(Schedulers.io())

    fun getAgreement(type: String?): Single<StaticData> = apiService.getStaticData(type)
}
