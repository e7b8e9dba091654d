package unnamed

import java.net.URI

/**
 * Where the app's servers are. By default each socket goes to the host its code names; the system
 * property [DaggerAppComponent.BASE_URL_PROPERTY] points the REST API and every socket at one
 * server (in tests, the backend stand-in on this machine).
 */
object ServerSettings {

    @JvmStatic
    fun socketUrl(defaultUrl: String): String {
        val base = System.getProperty(DaggerAppComponent.BASE_URL_PROPERTY) ?: return defaultUrl
        val server = URI(base)
        val scheme = if (server.scheme == "https") "wss" else "ws"
        return URI(scheme, null, server.host, server.port, URI(defaultUrl).path, null, null).toString()
    }
}
