/*
 * Turns a failed Retrofit HttpException into an ApiException decoded from the response's error
 * body, then fills in the HTTP code, request URL and x-request-id header. parse delegates to the
 * toApiException extension, which calls parseErrorBody and copies the original exception's stack
 * trace and cause onto the result. A missing body gives null, and a decoding failure is logged and
 * also gives null.
 */
package unnamed

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import timber.log.Timber
import retrofit2.Response
import ru.sytetor.android.network.response.errors.ApiException

class ApiErrorParser() {

    companion object {

        private fun parseErrorBody(response: Response<*>) : ApiException? {
            val errorBody = response.errorBody()
            return errorBody?.let {
                try {
                    // Unknown keys are ignored, so extra fields in the body don't fail decoding.
                    val json = Json { ignoreUnknownKeys = true }
                    val apiException = json.decodeFromString<ApiException>(errorBody.string())
                    apiException.httpCode = response.code()
                    apiException.requestUrl = response.raw().request.url.toString()
                    apiException.requestId = response.headers()["x-request-id"]
                    apiException
                } catch (e: java.lang.Exception) {
                    Timber.e(e, "Parse error exception")
                    null
                }
            }
        }

        /** The server's error of a failed call, when its body tells one. */
        fun parse(exception: HttpException): ApiException? = exception.toApiException()

        fun HttpException.toApiException() : ApiException? {
            // response() is asserted non-null, so an HttpException without a response throws here.
            with(response()!!) {
                val apiException = parseErrorBody(this)
                apiException?.also {
                    it.stackTrace = this@toApiException.stackTrace
                    it.initCause(this@toApiException.cause)
                    return it
                }
            }
            return null
        }
    }
}
