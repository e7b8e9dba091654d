package unnamed

import timber.log.Timber

/** Logs the errors that screens only note and do not show. */
class AppLogger {
    companion object {
        fun error(throwable: Throwable) = Timber.e(throwable)

        fun error(message: String?) = Timber.e(message)

        fun logError(message: String?) = Timber.e(message)

        fun logException(throwable: Throwable) = Timber.e(throwable)

        fun warn(message: String?) = Timber.w(message)

        fun info(message: String?) = Timber.i(message)

        fun d(throwable: Throwable) = Timber.d(throwable)
    }
}
