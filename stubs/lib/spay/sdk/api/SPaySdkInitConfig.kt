// Stand-in for the SberPay SDK's spay.sdk.api.SPaySdkInitConfig (private SDK, not served here).
// Plain stand-in: the init settings the app passes, by name.
package spay.sdk.api

class SPaySdkInitConfig(
    val canUsePayWithSPayButton: Boolean,
    val stage: SPayStage,
    val helperConfig: SPayHelperConfig,
    val isPaySheetEnabled: Boolean,
    val isTwoFactorRequired: Boolean,
    val initResultCallback: (InitializationResult) -> Unit,
)
