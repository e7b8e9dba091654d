package unnamed

/** The request header that carries the user's encrypted location (UserLocationInterceptor). */
enum class LocationHeader(val headerName: String) {
    META_DATA("meta-data"),
}
