/*
 * Passes each request on unchanged and rethrows a socket timeout as a new SocketTimeoutException
 * whose message is the request URL. A 502 Bad Gateway response schedules the tech-support screen
 * as the new root one second later on the main thread and logs a server-maintenance error to
 * analytics. The response itself is still returned, so the caller sees the 502 too.
 */
package ru.sytetor.android.network.interceptors

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import unnamed.EventTracker
import unnamed.ErrorType
import unnamed.HeaderName.ACCESS_TOKEN
import unnamed.OrderSocketClient
import unnamed.ScreenNavigator
import unnamed.TechSupportScreen
import unnamed.TokenManager

class SytetorAuthInterceptor(
    val tokenManager: TokenManager,
    val router: ScreenNavigator,
    val analyticsManager: EventTracker,
    val context: Context,
    val socketManager: OrderSocketClient
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        var newRequest = original.newBuilder()

        val response = try {
            chain.proceed(newRequest.build())
        } catch (e: SocketTimeoutException) {
            throw SocketTimeoutException(original.url.toUrl().toString())
        }

        when (response.code) {
            HttpURLConnection.HTTP_BAD_GATEWAY -> {
                // Navigation is posted to the main looper because intercept may run on a
                // background thread; the 1000 ms delay elapses after this method has already
                // returned the response.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        router.replaceTopWithRoot(TechSupportScreen())
                    },
                    1000
                )
                analyticsManager.trackError("http bad gateway", ErrorType.SERVER_MAINTENANCE, -1, null, null)
            }
        }

        return response
    }

    private fun isConnected(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    private fun applyAccessToken(request: Request, accessToken: String): Request.Builder {
        return request.newBuilder().removeHeader(ACCESS_TOKEN.headerName())
            .addHeader(ACCESS_TOKEN.headerName(), accessToken)
    }
}
