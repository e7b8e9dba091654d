// Stand-in for the SberPay SDK's spay.sdk.api.SdkReadyCheckResult (private SDK, not served here).
// Payment service: plain stand-in; the stand-in SDK always answers NotReady.
package spay.sdk.api

sealed class SdkReadyCheckResult {
    object Ready : SdkReadyCheckResult()

    data class NotReady(val reason: String) : SdkReadyCheckResult()
}
