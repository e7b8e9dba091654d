package unnamed

import io.reactivex.Single
import ru.sytetor.android.network.api.FirebaseQrApi
import ru.sytetor.android.network.response.FirebaseQrLinkResponse

/** Resolves a scanned station link (a Firebase Dynamic Link) to its station through the server's GET /link. */
class FirebaseQrLinkManager(private val firebaseQrApi: FirebaseQrApi) {

    fun getQrLink(qrLink: String): Single<FirebaseQrLinkResponse> = firebaseQrApi.parseQrLink(qrLink)
}
