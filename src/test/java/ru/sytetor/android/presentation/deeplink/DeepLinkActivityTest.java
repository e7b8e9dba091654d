package ru.sytetor.android.presentation.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.presentation.main.DrawerMainActivity;

/**
 * Opens the app from a station link as Android does (the manifest's filter picks DeepLinkActivity)
 * and checks that the link is handed on to the main screen with its station id.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest extends BackendTest {

    @Test
    public void vendingMapLinkOpensTheMainScreenWithTheStation() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ru.sytetor://vendingMap?id=42"));
        assertEquals(DeepLinkActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);

        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, link).create().get();

        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DrawerMainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("42", started.getStringExtra("id"));
        assertEquals("ru.sytetor://vendingMap?id=42", started.getDataString());
        assertTrue(activity.isFinishing());
    }
}
