/*
 * Fails fast without connectivity by showing a toast and throwing IOException before any network
 * call. Otherwise it replaces the access-token header with the TokenManager value when one exists,
 * sets the app-version, platform, OS-version and locale headers, then proceeds. Timeouts are
 * rethrown carrying the request URL. A 502 response schedules the tech-support screen one second
 * later and logs a server-maintenance error, while the response is still returned. getOrder
 * reports 1 through OrderedInterceptor.
 */
package ru.sytetor.android.network.interceptors

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import ru.sytetor.android.R
import unnamed.ColorResolver
import unnamed.ErrorType
import unnamed.EventTracker
import unnamed.HeaderName.ACCESS_TOKEN
import unnamed.HeaderName.APP_VERSION
import unnamed.HeaderName.LOCALE
import unnamed.HeaderName.OS_VERSION
import unnamed.HeaderName.PLATFORM
import unnamed.OrderSocketClient
import unnamed.ScreenNavigator
import unnamed.TechSupportScreen
import unnamed.TokenManager

class SytetorTokenInterceptor(
    val tokenManager: TokenManager,
    val router: ScreenNavigator,
    val analyticsManager: EventTracker,
    val context: Context,
    val socketManager: OrderSocketClient
) : Interceptor, OrderedInterceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // The toast is posted to the main looper because Toast needs a Looper thread; the
        // IOException makes OkHttp report the call as failed.
        if (!isConnected()) {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(context, context.getText(R.string.network_error_msg), Toast.LENGTH_LONG).show()
            }
            throw IOException("No connectivity")
        }

        var newRequest = original.newBuilder()

        val accessToken = tokenManager.accessToken

        // With no token, the request keeps whatever access-token header it already had.
        if (accessToken != null) {
            newRequest = applyAccessToken(original, accessToken)
        }

        newRequest = applyHeaders(newRequest)

        val response = try {
            chain.proceed(newRequest.build())
        } catch (e: SocketTimeoutException) {
            throw SocketTimeoutException(original.url.toUrl().toString())
        }

        when (response.code) {
            HttpURLConnection.HTTP_BAD_GATEWAY -> {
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

    override fun getOrder(): Int {
        return 1
    }

    private fun isConnected(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * Removing before adding leaves exactly one header value, the new token, instead of appending
     * a second.
     */
    private fun applyAccessToken(request: Request, accessToken: String): Request.Builder {
        return request.newBuilder().removeHeader(ACCESS_TOKEN.headerName())
            .addHeader(ACCESS_TOKEN.headerName(), accessToken)
    }

    /**
     * The locale string is cut at the first underscore, so ru_RU becomes ru and a bare en stays
     * en; the OS version is the numeric SDK level, e.g. 34.
     */
    private fun applyHeaders(newRequest: Request.Builder): Request.Builder {
        return newRequest.removeHeader(APP_VERSION.headerName())
            .addHeader(APP_VERSION.headerName(), "6.8.1")
            .removeHeader(PLATFORM.headerName())
            .addHeader(PLATFORM.headerName(), "Android")
            .removeHeader(OS_VERSION.headerName())
            .addHeader(OS_VERSION.headerName(), Build.VERSION.SDK_INT.toString())
            .removeHeader(LOCALE.headerName())
            .addHeader(LOCALE.headerName(), ColorResolver.getLocaleOld(context).toString().substringBefore("_"))
    }
}
