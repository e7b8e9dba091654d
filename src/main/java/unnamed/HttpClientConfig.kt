/*
 * Groups HTTP client timeouts in seconds and request-count limits, each with a default.
 */
package unnamed

data class HttpClientConfig(
    val readTimeoutSeconds: Int = 60,
    val connectTimeoutSeconds: Int = 60,
    val writeTimeoutSeconds: Int = 60,
    val maxRequests: Int = 19,
    val maxRequestsPerHost: Int = 19
)
