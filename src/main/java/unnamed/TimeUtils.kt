package unnamed

import java.util.concurrent.TimeUnit

/** Time left on a sent code. */
object TimeUtils {
    /** Milliseconds left of a code sent at [sentCodeAt] (milliseconds) that lasts [codeExpirationTimeout] seconds; negative once it has expired. */
    @JvmStatic
    fun remainingTime(codeExpirationTimeout: String?, sentCodeAt: Long?): Long =
        (sentCodeAt ?: 0) + TimeUnit.SECONDS.toMillis(codeExpirationTimeout?.toLongOrNull() ?: 0) - System.currentTimeMillis()
}
