/*
 * Zero-argument action that writes its message through OkHttp's platform logger only when the
 * owner's logging contract is not enabled.
 */
package unnamed

import okhttp3.internal.platform.Platform

class PlatformLogAction(private val owner: LoggerState, private val message: String) : kotlin.jvm.internal.Lambda<kotlin.Unit>(0), kotlin.jvm.functions.Function0<kotlin.Unit> {
  override fun invoke() {
    if (!owner.loggingContract.enabled) {
      Platform.get().log(message)
    }
  }
}
