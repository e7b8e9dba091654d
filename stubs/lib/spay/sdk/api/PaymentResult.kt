// Stand-in for the SberPay SDK's spay.sdk.api.PaymentResult (private SDK, not served here). Payment
// service: plain stand-in; the stand-in SDK only ever reports Error.
package spay.sdk.api

sealed class PaymentResult {
    data class Error(val message: String) : PaymentResult()
}
