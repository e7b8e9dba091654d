package unnamed

import io.reactivex.Single
import ru.sytetor.android.network.api.ApiService
import ru.sytetor.android.network.response.StaticData

/** The server's info texts and documents, each by its type (GET static_data/{type}). */
class StaticDataManager(private val apiService: ApiService) {
    fun getStaticData(type: String?): Single<StaticData> = apiService.getStaticData(type)

    fun getAgreement(type: String?): Single<StaticData> = apiService.getStaticData(type)
}
