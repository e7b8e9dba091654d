/*
 * Turns a socket message string into UserSubscribeResponseV2 with a new Gson instance, after
 * UserSubscribeJsonValidator filtering.
 */
package unnamed

import com.google.gson.Gson

import ru.sytetor.android.network.response.subscriptions.inapp.UserSubscribeResponseV2

object UserSubscribeResponseV2Parser : (String) -> UserSubscribeResponseV2 {
    override fun invoke(response: String): UserSubscribeResponseV2 {
        return Gson().fromJson(response, UserSubscribeResponseV2::class.java)
    }
}
