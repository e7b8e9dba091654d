/*
 * Holds a payment token outcome: either a token string or a MerchantError.
 */
package spay.sdk.api

public sealed class PaymentTokenResult {
    public data class Success(public val paymentToken: String) : PaymentTokenResult()
    public data class Error(public val merchantError: MerchantError) : PaymentTokenResult()
}
