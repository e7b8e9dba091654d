package unnamed

import com.google.firebase.messaging.RemoteMessage

/**
 * Handles the FCM messages that SytetorFireBaseMessagingService receives: shows them through
 * [PushNotifier].
 */
class FcmManager(private val pushNotifier: PushNotifier) {
    fun handleMessage(remoteMessage: RemoteMessage) {
        pushNotifier.onMessageReceived(remoteMessage)
    }
}
