// Stand-in for the SberPay SDK's spay.sdk.api.SPayStage (private SDK, not served here). Plain
// stand-in: the stage the app picks.
package spay.sdk.api

enum class SPayStage {
    Prod,
}
