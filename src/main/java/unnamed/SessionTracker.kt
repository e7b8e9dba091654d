/*
 * Decides when a new session starts: with no stored time, or once the remotely configured timeout
 * has passed since it, stores the current time and runs the callback.
 */
package unnamed

import java.util.Date

class SessionTracker(
	private val prefs: PreferenceStore2,
	private val remoteManager: RemoteConfigManager,
) {

	fun startSessionIfExpired(commitCallback: () -> Unit) {
		val lastTimeAlive = prefs.getLong(KEY_START_SESSION_LAST_TIME_ALIVE)
		val currentTimeMillis = Date().time
		val timeoutMillis = remoteManager.sessionTimeoutMinutes().minutesToMillis()
		// With a 30-minute timeout, timeoutMillis is 1,800,000, so a call made 1,800,000 ms or
		// more after the stored time starts a new session.
		if (lastTimeAlive == -1L || currentTimeMillis - lastTimeAlive >= timeoutMillis) {
			prefs.putLong(KEY_START_SESSION_LAST_TIME_ALIVE, currentTimeMillis)
			commitCallback.invoke()
		}
	}

	private fun Int.minutesToMillis() = this * 60000

	companion object {
		private const val KEY_START_SESSION_LAST_TIME_ALIVE = "KEY_START_SESSION_LAST_TIME_ALIVE"
	}
}
