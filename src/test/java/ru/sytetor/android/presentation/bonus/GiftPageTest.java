/*
 * Starts a signed-in main activity with the screen extra "gift", waits for the gift web page
 * fragment and checks the URL its WebView loaded.
 */
package ru.sytetor.android.presentation.bonus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.R;
import ru.sytetor.android.presentation.bonus.webview.GiftTildaFragment;
import ru.sytetor.android.presentation.main.DrawerMainActivity;
import ru.sytetor.android.presentation.profile.AppDriver;

/** The push key "gift" opens the gift catalogue page, the Sber zone's own page by default. */
@RunWith(RobolectricTestRunner.class)
public class GiftPageTest extends BackendTest {

    @Test
    public void theGiftKeyOpensTheGiftPage() {
        // The token is committed before the activity is built, so the start is a signed-in one.
        RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
                .putString("access_token", backend.addUser("+79990007301")).commit();
        Intent push = new Intent(RuntimeEnvironment.getApplication(), DrawerMainActivity.class).putExtra("screen", "gift");
        DrawerMainActivity activity = Robolectric.buildActivity(DrawerMainActivity.class, push).setup().get();
        // The screen key is handled asynchronously, so the test waits until GiftTildaFragment is
        // shown.
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof GiftTildaFragment);
        WebView page = AppDriver.shown(activity).requireView().findViewById(R.id.web_view);
        // The page loads after the view exists; Robolectric's shadow WebView records URLs instead
        // of loading them, so the test polls until one is recorded.
        AppDriver.waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals("https://special.example/", shadowOf(page).getLastLoadedUrl());
    }
}
