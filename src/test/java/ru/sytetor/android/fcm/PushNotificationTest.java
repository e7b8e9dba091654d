/*
 * Checks how a received push message is shown. The test builds the app's FCM service and passes it
 * a message with four data entries. It expects the SYTETOR_CHANNEL_ID channel to exist and exactly
 * one notification on it. Tapping that notification must open DrawerMainActivity on the splash
 * screen with extras taken from the message.
 */
package ru.sytetor.android.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.presentation.main.DrawerMainActivity;

/**
 * The app's FCM service, injected from the app's object graph, shows a received message
 * on channel SYTETOR_CHANNEL_ID; a tap opens DrawerMainActivity on the splash with the message's
 * extras.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest extends BackendTest {

    @Test
    public void messageShowsNotificationThatOpensTheAppWithItsExtras() {
        SytetorFireBaseMessagingService service =
                Robolectric.buildService(SytetorFireBaseMessagingService.class).create().get();

        // The builder's "x" argument is only the message's address. The data entries are what the
        // service reads.
        service.onMessageReceived(new RemoteMessage.Builder("x")
                .addData("url_in_app", "https://sytetor.ru/news")
                .addData("partner_id", "7")
                .addData("promo_url", "https://sytetor.ru/promo?link=SPRING&x=1")
                .addData("campaign_id", "c42")
                .build());

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel exists only after the service has handled a message, since no other code in
        // the test creates it.
        assertNotNull(manager.getNotificationChannel("SYTETOR_CHANNEL_ID"));
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("SYTETOR_CHANNEL_ID", posted.get(0).getChannelId());
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(DrawerMainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("splash", tap.getStringExtra("screen"));
        assertEquals("https://sytetor.ru/news", tap.getStringExtra("url_in_app"));
        // The message carries no url_in_browser or promotion_id entry, so those extras stay null.
        assertNull(tap.getStringExtra("url_in_browser"));
        assertEquals("7", tap.getStringExtra("partner_id"));
        assertNull(tap.getStringExtra("promotion_id"));
        assertEquals("SPRING", tap.getStringExtra("promo_url"));
        assertEquals("c42", tap.getStringExtra("campaign_id"));
    }
}
