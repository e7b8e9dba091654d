package unnamed

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import ru.sytetor.android.network.response.subscriptions.inapp.UserSubscribeResponseV2

/**
 * Parses only as a test and discards the result. Only JsonSyntaxException or an empty result marks a message invalid,
 * and other exceptions propagate.
 */
object UserSubscribeJsonValidator : (String) -> Boolean {
    override fun invoke(response: String): Boolean  {
        return try {
            Gson().fromJson(response, UserSubscribeResponseV2::class.java) != null
        } catch (e: JsonSyntaxException) {
            false
        }
    }
}
