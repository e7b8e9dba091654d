// Stand-in for the SberPay SDK's spay.sdk.api.SPayHelperConfig (private SDK, not served here).
// Plain stand-in: whether the SDK's helpers are on, and which; the helper element type is not in
// the tree, so any list is taken.
package spay.sdk.api

class SPayHelperConfig(
    val isEnabled: Boolean,
    val helpers: List<*>,
)

/** The SDK's default helper set; the stand-in has no helpers. */
fun defaultSPayHelpers(): List<Any> = emptyList()
