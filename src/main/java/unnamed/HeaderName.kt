package unnamed

/**
 * Names of the HTTP headers the app adds to its requests and socket handshakes.
 */
enum class HeaderName(private val headerName: String) {
    ACCESS_TOKEN("access-token"),
    ORIGIN("Origin"),
    APP_VERSION("app-version"),
    LOCALE("locale"),
    OS_VERSION("os-version"),
    PLATFORM("platform");

    fun headerName(): String = headerName
}
