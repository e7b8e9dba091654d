/*
 * Shows a system notification for an incoming push message and reports its receipt to analytics.
 * onMessageReceived copies the routing fields from the message data into instance fields, builds a
 * PendingIntent whose Intent reads those fields, and then builds the notification on a
 * high-importance channel. The fields are shared state, so the intent carries the current
 * message's values only because they are set before createPendingIntent runs. Whether the
 * notification is posted depends on UiUtils.isLoading() and on whether a campaign_id is present.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import ru.sytetor.android.R
import ru.sytetor.android.presentation.main.DrawerMainActivity

/**
 * PushNotifier отображает push-уведомления.
 *
 * @property context нативный контекст Android приложения.
 * @property notificationManager менеджер уведомлений.
 * @property analyticsManager менеджер аналитики.
 */
class PushNotifier(
    private val context: Context,
    private val notificationManager: NotificationManager,
    private val analyticsManager: EventTracker,
) {
    /**
     * Set from the latest message in onMessageReceived and read by createIntent. Each call
     * overwrites all six fields, with null for any key missing from the data.
     */
    private var urlInApp: String? = null
    private var urlInBrowser: String? = null
    private var partnerId: String? = null
    private var promotionId: String? = null
    private var promoUrl: String? = null
    private var campaignId : String? = null

    /**
     * The NotificationChannel class exists from API 26. Registering the same channel ID again
     * still leaves a single channel with that ID.
     */
    private fun createChannel() {
        val channelName = context.getString(R.string.fcm_channel_name)
        val channel = NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationManager.createNotificationChannel(channel)
    }

    private fun buildNotification(
        remoteMessage: RemoteMessage,
        pendingIntent: PendingIntent
    ): Notification {

        // Called on every build so the channel exists before a notification that names it is
        // posted.
        createChannel()

        // Title and body come from the message's notification payload, so a data-only message
        // leaves both null.
        return NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_sytetor_oval)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setDefaults(5)
            .setChannelId(NOTIFICATION_CHANNEL_ID)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(remoteMessage.notification?.body)
            )
            .setContentTitle(remoteMessage.notification?.title)
            .setContentText(remoteMessage.notification?.body)
            .build()
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun createPendingIntent(): PendingIntent {
        // The millisecond time truncated to Int gives a request code that differs between
        // messages, so FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier
        // notification's PendingIntent. Two messages in the same millisecond would share one code.
        val requestCode = System.currentTimeMillis().toInt()
        return when {

            // From API 31 a mutability flag is required, so FLAG_IMMUTABLE is added; older
            // versions use only FLAG_UPDATE_CURRENT.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                PendingIntent.getActivity(
                    context,
                    requestCode,
                    createIntent(context),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

            else -> {
                PendingIntent.getActivity(
                    context,
                    requestCode,
                    createIntent(context),
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        }
    }

    private fun createIntent(context: Context): Intent {
        // Only the link query parameter of promo_url is forwarded. A promo_url whose query has
        // link=abc puts abc under the promo_url extra, and a missing promo_url or link parameter
        // gives null.
        val promoLink = promoUrl?.let { Uri.parse(it) }?.getQueryParameter("link")
        val intent = Intent(context, DrawerMainActivity::class.java).apply {
            // NEW_TASK is needed to start an activity from a context that is not an activity.
            // CLEAR_TASK drops the existing task, so DrawerMainActivity starts fresh with screen
            // set to splash.
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            putExtra(KEY_SCREEN, VAL_SCREEN)
            putExtra(KEY_URL_IN_APP, urlInApp)
            putExtra(KEY_URL_IN_BROWSER, urlInBrowser)
            putExtra(KEY_PARTNER_ID, partnerId)
            putExtra(KEY_PROMOTION_ID, promotionId)
            putExtra(KEY_PROMO_URL, promoLink)
            putExtra(KEY_CAMPAIGN_ID, campaignId)
        }

        return intent
    }

    /**
     * Метод отображает push-сообщение и отправляет событие о его получении в analyticsManager.
     * Если загрузчик отображен на экране, уведомление показывается только при наличии campaign_id.
     *
     * @param remoteMessage [RemoteMessage] объект уведомления, полученный при помощи пуш-провайдера.
     */
    fun onMessageReceived(remoteMessage: RemoteMessage) {
        // These assignments must come before createPendingIntent, which reads the fields through
        // createIntent.
        urlInApp = remoteMessage.data[KEY_URL_IN_APP]
        urlInBrowser = remoteMessage.data[KEY_URL_IN_BROWSER]
        partnerId = remoteMessage.data[KEY_PARTNER_ID]
        promotionId = remoteMessage.data[KEY_PROMOTION_ID]
        promoUrl = remoteMessage.data[KEY_PROMO_URL]
        campaignId = remoteMessage.data[KEY_CAMPAIGN_ID]
        val pendingIntent = createPendingIntent()
        val notification = buildNotification(remoteMessage, pendingIntent)

        // While loading, the notification is posted only when a campaign_id is present. Data with
        // campaign_id 42 tracks received_push with that pair and notifies, while data without it
        // tracks plain received_push and shows nothing. also returns its non-null receiver, so the
        // elvis branch runs only when campaignId is null.
        if (UiUtils.isLoading()) {
            campaignId
                ?.also {
                    analyticsManager.trackEventWithPairs(
                        "received_push",
                        "campaign_id" to it
                    )
                    notificationManager.notify(System.currentTimeMillis().toInt(), notification)
                }
                ?: analyticsManager.trackEvent("received_push")
        } else {
            campaignId?.also {
                analyticsManager.trackEventWithPairs(
                    "received_push",
                    "campaign_id" to it
                )
            } ?: analyticsManager.trackEvent("received_push")
            // Outside loading, the notification is always posted, with or without a campaign_id.
            // The current time truncated to Int is the notification ID, so messages in different
            // milliseconds do not replace one another.
            notificationManager.notify(System.currentTimeMillis().toInt(), notification)
        }
    }

    /**
     * The same key names are read from the message data and written as Intent extras, so they
     * carry the push fields into DrawerMainActivity.
     */
    companion object {
        private const val KEY_PROMO_URL = "promo_url"
        private const val KEY_PARTNER_ID = "partner_id"
        private const val KEY_PROMOTION_ID = "promotion_id"
        private const val KEY_URL_IN_APP = "url_in_app"
        private const val KEY_URL_IN_BROWSER = "url_in_browser"
        private const val VAL_SCREEN = "splash"
        private const val KEY_SCREEN = "screen"
        private const val KEY_CAMPAIGN_ID = "campaign_id"
        private const val NOTIFICATION_CHANNEL_ID = "SYTETOR_CHANNEL_ID"
    }
}
