// Stand-in for the SberPay SDK's spay.sdk.api.MerchantError (private SDK, not served here). Plain
// stand-in: the error that the tree's PaymentTokenResult.Error carries; nothing reads a member of it.
package spay.sdk.api

class MerchantError
