package unnamed

import android.content.SharedPreferences
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.sytetor.android.network.api.FirebaseTokenApiService
import ru.sytetor.android.network.request.PushTokenRequest
import timber.log.Timber

/**
 * Keeps the push token in [SharedPreferences] and sends it to the backend.
 *
 * Tracks whether the current token was already delivered, so an unchanged and delivered
 * token is not sent again. A token received while the user is unauthorized is only saved.
 */
class PushTokenManager(
    private val preferencesAuth: SharedPreferences,
    private val tokenManager: TokenManager,
    private val firebaseTokenApiService: FirebaseTokenApiService,
    private val pushManager: PushManager
) {

    /**
     * Failures in the topic-subscription coroutine go to this handler and are only logged, so they
     * never reach the returned Single.
     */
    private val exceptionHandler: CoroutineExceptionHandler = PushTokenExceptionHandler(CoroutineExceptionHandler)

    /**
     * Called on every push-token update.
     *
     * - If the token is unchanged and already delivered, does nothing.
     * - Otherwise persists it and resets the "token delivered" flag.
     * - If the user is authorized, subscribes topics and sends the token to the backend;
     *   on success, persists the "token delivered" flag.
     * - If the user is unauthorized, only persists the token.
     */
    fun onPushTokenReceived(pushToken: String): Single<Unit> {
        val previousToken = preferencesAuth.getString("push_token", null)
        val tokenWasSendPreviously = preferencesAuth.getBoolean("push_token_was_send", false)

        // Both checks are needed. The same token is sent again if it was saved while unauthorized
        // or if an earlier send failed.
        if (previousToken == pushToken && tokenWasSendPreviously) {
            Timber.d("Do not need send push token")
            return Single.just(Unit)
        }

        // Saving first stores the token even when unauthorized, and resets the flag so a failed
        // send leaves it false.
        saveToken(pushToken)

        return if (!tokenManager.isGuest()) {
            // This runs on its own scope and is not awaited. Its result has no effect on the
            // returned Single.
            CoroutineScope(exceptionHandler).launch {
                pushManager.subscribeTopics()
            }
            sendToken(pushToken)
        } else {
            Timber.d("Push token saved but not send (because unauthorized user)")
            Single.just(Unit)
        }
    }

    /**
     * Persists that the token has been successfully sent to the backend. Subsequent calls to
     * [onPushTokenReceived] with the same token will then be no-ops.
     */
    private fun markTokenSent() {
        preferencesAuth.edit()
            .putBoolean("push_token_was_send", true)
            .apply()
    }

    /**
     * Persists the token and resets the "was sent" flag.
     */
    @Suppress("CommitPrefEdits")
    private fun saveToken(pushToken: String) {
        preferencesAuth.edit()
            .putString("push_token", pushToken)
            .putBoolean("push_token_was_send", false)
            .apply()
    }

    /**
     * Sends the token to the API and marks it as delivered when the backend reports success.
     * Errors are logged and passed on to the subscriber.
     */
    private fun sendToken(pushToken: String): Single<Unit> {
        return firebaseTokenApiService.sendPushToken(PushTokenRequest(pushToken))
            .doOnSuccess {
                // Only a backend-reported success sets the flag. With success false, the next call
                // for the same token retries the send.
                if (it.success) {
                    markTokenSent()
                }
            }
            .doOnError { Timber.e("Push token was not send:%1s", it.message) }
            .subscribeOn(Schedulers.io())
            .flatMap { Single.just(Unit) }
    }

    /**
     * The stored token is kept. Only the flag is reset, so the next call with the same token sends
     * it again.
     */
    fun clearSentFlag() {
        preferencesAuth.edit()
                .putBoolean("push_token_was_send", false)
                .apply()
    }
}
