/*
 * Checks the update prompt driven by the latest_version_code default in Remote Config.
 * latestVersionCode first lets checks left from earlier screens run, clears recorded dialogs and
 * waits until the new value reads back. prompt then starts DrawerMainActivity and waits for an
 * AlertDialog. Without a rent the dialog cannot be cancelled, hides its negative button and opens
 * the market link. With LEASE_STATUS "active" in the "lease" preferences it can be cancelled and
 * shows that button. A value of 0 must give no dialog.
 */
package ru.sytetor.android.bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.presentation.main.DrawerMainActivity;

/**
 * With a newer build in Remote Config (latest_version_code), each screen shown offers the
 * update: forced (no cancel) without a rent, soft (cancel) during one; none when the installed build
 * is the latest. The update button opens the store.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest extends BackendTest {

    @Test
    public void forcedPromptWithoutARentOpensTheStore() throws Exception {
        // The test expects 1,000,000 to be higher than the installed versionCode, so the app sees
        // a newer build.
        latestVersionCode(1_000_000L);
        AlertDialog dialog = prompt();
        assertFalse(shadowOf(dialog).isCancelable());
        // isShown is false for the negative button in the forced dialog, the one without a cancel
        // choice.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button starts an activity, and getNextStartedActivity returns the Intent it
        // used.
        Intent store = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(),
                store.getDataString());
    }

    @Test
    public void softPromptDuringARent() throws Exception {
        latestVersionCode(1_000_000L);
        RuntimeEnvironment.getApplication().getSharedPreferences("lease", Context.MODE_PRIVATE).edit()
                .putString("LEASE_STATUS", "active").commit();
        try {
            AlertDialog dialog = prompt();
            assertTrue(shadowOf(dialog).isCancelable());
            assertTrue(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        } finally {
            // The finally removes the rent flag even when an assertion fails, so it cannot make a
            // later prompt soft.
            RuntimeEnvironment.getApplication().getSharedPreferences("lease", Context.MODE_PRIVATE).edit()
                    .remove("LEASE_STATUS").commit();
        }
    }

    @Test
    public void noPromptWhenTheInstalledBuildIsTheLatest() throws Exception {
        // A version code of 0 is never higher than the installed one, so no update is offered.
        latestVersionCode(0L);
        Robolectric.buildActivity(DrawerMainActivity.class).setup();
        // There is no dialog to wait for, so the test runs a fixed 20 rounds (2 s real, 20 s of
        // looper time), well past the 0.5 s check delay.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNull(shown);
    }

    private static void latestVersionCode(long code) throws InterruptedException {
        // checks still on their way from an earlier test's screens (0.5 s each) land first
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // Clearing the recorded dialogs here keeps a dialog from an earlier screen from passing
        // the checks of this test.
        ShadowDialog.reset();
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("latest_version_code", code);
        com.google.android.gms.tasks.Task<Void> set = FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults);
        // Both conditions are needed: the task must be complete and the new value must read back
        // before any screen starts its check.
        PushTokenAndDeviceTest.waitFor(() -> set.isComplete()
                && FirebaseRemoteConfig.getInstance().getLong("latest_version_code") == code);
    }

    private static AlertDialog prompt() throws InterruptedException {
        Robolectric.buildActivity(DrawerMainActivity.class).setup();
        // instanceof is false for null, so this waits until a dialog has actually been shown.
        PushTokenAndDeviceTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
