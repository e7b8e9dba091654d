// Stand-in for the SberPay SDK's spay.sdk.api.InitializationResult (private SDK, not served here).
// Payment service: plain stand-in; the stand-in SDK cannot initialize, so it reports ConfigError.
package spay.sdk.api

sealed class InitializationResult {
    data class ConfigError(val message: String) : InitializationResult()
}
