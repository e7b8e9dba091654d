// Stand-in for the SberPay SDK's spay.sdk.domain.model.FraudMonInfo (private SDK, not served here).
// Plain stand-in: the device fingerprint that the tree's PaymentTokenRequestBody carries; nothing
// reads a member of it.
package spay.sdk.domain.model

class FraudMonInfo
