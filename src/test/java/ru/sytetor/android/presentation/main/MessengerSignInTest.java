/*
 * Tests messenger sign-in end to end. Before each test, two key system properties and the device's
 * ANDROID_ID are set; after each test, the properties are cleared. The first test fakes an
 * installed Telegram that handles tg: links, taps the Telegram button in the guest's sign-in
 * choice and checks the bot intent. It then passes the bot's return link through DeepLinkActivity
 * and starts a fresh main activity with the forwarded intent, checking the stored token, the code
 * applied under that token and the map after the delay. The second test sends a token the backend
 * never issued and expects no token to be stored.
 */
package ru.sytetor.android.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.appmetrica.analytics.AppMetrica;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.databinding.FragmentRegistrationTypeChoosingBinding;
import ru.sytetor.android.presentation.deeplink.DeepLinkActivity;
import ru.sytetor.android.presentation.profile.AppDriver;
import ru.sytetor.android.presentation.registration.choosing.RegistrationTypeChoosingFragment;
import unnamed.MapFragment;

/**
 * A guest signs in through a messenger bot. The sign-in choice opens the bot with this
 * device's id; once the user confirmed there, the bot returns a link with its token (and here a
 * company's code), which comes through DeepLinkActivity to the main screen: the app confirms the
 * token, applies the code for the new user and, 3 s later, shows the user's map. The app open goes to
 * analytics.
 */
@RunWith(RobolectricTestRunner.class)
public class MessengerSignInTest extends BackendTest {
    /**
     * backend.auth issues the messenger token for this phone, and the applied codes are looked up
     * under it.
     */
    private static final String PHONE = "+79990008101";

    @Before
    public void keysAndDevice() {
        // The app reads these keys as system properties; dropKeys clears them so they do not leak
        // into other tests in the same JVM.
        System.setProperty("sytetor.key.authKey", "made-up signing key");
        System.setProperty("sytetor.key.hexKey", "0123456789abcdef");
        // A fixed ANDROID_ID keeps the device id sent to the bot the same on every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-14");
    }

    @After
    public void dropKeys() {
        System.clearProperty("sytetor.key.authKey");
        System.clearProperty("sytetor.key.hexKey");
    }

    @Test
    public void theBotsReturnLinkSignsInAndAppliesTheCompanyCode() throws Exception {
        backend.companyCodes.put("ACME14", 150);
        Application app = RuntimeEnvironment.getApplication();
        // Registers a package, its launch activity and a VIEW filter for tg: links; without these,
        // nothing would resolve the app's intent to the bot.
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        PackageInfo telegramPackage = new PackageInfo();
        telegramPackage.packageName = "org.telegram.messenger";
        packages.installPackage(telegramPackage);
        ComponentName telegram = new ComponentName("org.telegram.messenger", "org.telegram.ui.LaunchActivity");
        packages.addActivityIfNotPresent(telegram);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("tg");
        packages.addIntentFilterForActivity(telegram, links);

        // Built without an intent: a guest start, which shows the sign-in choice.
        ActivityController<DrawerMainActivity> guest = Robolectric.buildActivity(DrawerMainActivity.class).setup();
        // A one-element array lets the lambda keep the fragment it found, since a captured local
        // must be effectively final.
        RegistrationTypeChoosingFragment[] choice = new RegistrationTypeChoosingFragment[1];
        AppDriver.waitUntil(() -> (choice[0] = choice(guest.get().getSupportFragmentManager())) != null
                && choice[0].getView() != null);
        FragmentRegistrationTypeChoosingBinding.bind(choice[0].requireView()).telegramAuthButton.getRoot().performClick();
        // The bot intent is recorded on the application's shadow, not on the activity's.
        Intent bot = shadowOf(app).getNextStartedActivity();
        assertEquals("org.telegram.messenger", bot.getPackage());
        assertTrue(bot.getDataString(), bot.getDataString().startsWith("tg://resolve?domain=") && bot.getDataString().contains("&start="));

        // A token the backend issued for PHONE, plus the company code to apply after sign-in.
        String link = "ru.sytetor://main?token=" + backend.auth.messengerToken(PHONE) + "&source=telegram&code=ACME14";
        Intent main = returnLink(link);
        // Handling the link reported it to AppMetrica as an app open.
        assertTrue(AppMetrica.getReportedAppOpens().contains(link));
        // the link starts the app in a new task
        guest.pause().stop().destroy();
        // The guest activity is destroyed first and a new one is built with the forwarded intent,
        // as a link opening a new task would do.
        DrawerMainActivity activity = Robolectric.buildActivity(DrawerMainActivity.class, main).setup().get();
        // The backend recording an applied code for PHONE marks the end of sign-in; signedIn
        // timestamps that moment for the delay check.
        AppDriver.waitUntil(() -> backend.appliedCodes.containsKey(PHONE));
        long signedIn = System.currentTimeMillis();

        String token = storedToken();
        // signedRequests is keyed by token, so this proves the apply call carried the token the
        // app stored.
        assertTrue(backend.signedRequests.get(token).contains("POST /promotional_codes/ACME14/apply"));
        assertEquals(Collections.singletonList("ACME14"), backend.appliedCodes.get(PHONE));
        // Waits 3.5 s, half a second past the 3 s delay, before expecting the map.
        AppDriver.waitUntil(() -> System.currentTimeMillis() - signedIn > 3500);
        assertTrue(AppDriver.shown(activity) instanceof MapFragment);
        // the user's map: no sign-in choice over it
        assertNull(choice(activity.getSupportFragmentManager()));
    }

    @Test
    public void aTokenNoBotGaveSignsNobodyIn() throws Exception {
        // A token the backend never issued.
        Intent main = returnLink("ru.sytetor://main?token=made-up&source=telegram");
        Robolectric.buildActivity(DrawerMainActivity.class, main).setup();
        // Once the confirm request has reached the backend, 500 ms gives the app time to handle
        // the refusal before the check.
        AppDriver.waitUntil(() -> backend.requests.contains("POST /auth/api/v3/messengers/confirm"));
        Thread.sleep(500);

        assertNull(storedToken());
    }

    /** The bot's link opens DeepLinkActivity, which starts the main screen with the link's parameters. */
    private static Intent returnLink(String link) {
        // create() is enough, because DeepLinkActivity starts the main screen while being created;
        // the intent it started is returned for the test to launch.
        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).create().get();
        return shadowOf(deepLink).getNextStartedActivity();
    }

    private static String storedToken() {
        // null means no user is signed in.
        return RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE)
                .getString("access_token", null);
    }

    /**
     * Depth-first over each fragment and then its child fragments, returning the first
     * RegistrationTypeChoosingFragment; null when there is none, which the first test uses to
     * prove the choice is gone.
     */
    private static RegistrationTypeChoosingFragment choice(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof RegistrationTypeChoosingFragment) {
                return (RegistrationTypeChoosingFragment) fragment;
            }
            RegistrationTypeChoosingFragment inner = choice(fragment.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
