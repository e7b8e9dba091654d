/*
 * Records a Crashlytics non-fatal for every HTTP 4xx or 5xx response, tagged with the status code
 * and the response's request id, then returns the response unchanged.
 */
package ru.sytetor.android.network.interceptors

import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Interceptor
import okhttp3.Response

class RequestIdInterceptor(private val firebaseCrashlytics: FirebaseCrashlytics) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        // Rewriting the header keeps only its last value.
        val requestId = request.header(REQUEST_ID)
        if (requestId != null) {
            builder.header(REQUEST_ID, requestId)
        }

        val response = chain.proceed(builder.build())
        val errorCode = response.code

        if (errorCode in 400..499 || errorCode in 500..599) {
            // The keys are set before recordException so they attach to this report; e.g. a 503
            // yields code=503.
            response.header(REQUEST_ID)?.let { firebaseCrashlytics.setCustomKey("requestId", it) }
            firebaseCrashlytics.setCustomKey("code", errorCode)
            firebaseCrashlytics.recordException(RefreshTokenException())
        }

        return response
    }

    companion object {

        private const val REQUEST_ID = "x-request-id"

    }
}
