/*
 * Writes the message through OkHttp's platform logger only when the logger's own contract is
 * disabled, the SDK config enables logging and the stage is one of the two sandbox stages.
 */
package unnamed

import okhttp3.internal.platform.Platform
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.api.SPayStage

class LoggingInitAction(
    val logger: Logger,
    val config: SPaySdkInitConfig,
    val message: String
): Function0<Unit> {
    override fun invoke() {
        if (!logger.loggingContract.isEnabled && config.enableLogging) {
            val onSandBox = config.stage == SPayStage.SandboxRealBankApp ||
                config.stage == SPayStage.SandBoxWithoutBankApp
            if (onSandBox) {
                val platform = Platform.get()
                platform.log(message)
            }
        }
    }
}
