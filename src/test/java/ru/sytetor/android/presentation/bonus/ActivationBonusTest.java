/*
 * Drives the promo-code activation screen against the test backend. Each test stores an access
 * token for a new user, starts the main activity with the screen extra "activate_bonus" and waits
 * until ActivationBonusFragment is shown. Small helpers type into the code field and read the text
 * of the latest toast. One test applies a known company code and expects the screen to close. The
 * other expects an already applied code and an unknown code to be refused, and expects the button
 * to be disabled for a blank or just-refused entry.
 */
package ru.sytetor.android.presentation.bonus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;


import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.R;
import ru.sytetor.android.presentation.main.DrawerMainActivity;
import ru.sytetor.android.presentation.profile.AppDriver;
import unnamed.ActivationBonusFragment;

/** The push key "activate_bonus" opens the promo code field; a code applies once per user. */
@RunWith(RobolectricTestRunner.class)
public class ActivationBonusTest extends BackendTest {

    private DrawerMainActivity openActivation(String phone) {
        // commit() writes synchronously, so the token is in place before the activity below is
        // built.
        RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
                .putString("access_token", backend.addUser(phone)).commit();
        Intent push = new Intent(RuntimeEnvironment.getApplication(), DrawerMainActivity.class).putExtra("screen", "activate_bonus");
        DrawerMainActivity activity = Robolectric.buildActivity(DrawerMainActivity.class, push).setup().get();
        // The fragment appears asynchronously, so the method returns only after
        // ActivationBonusFragment is the shown screen.
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof ActivationBonusFragment);
        return activity;
    }

    /**
     * Setting the text goes through the field's normal text change, and the second test relies on
     * this to see the button's enabled state follow the entry.
     */
    private static void enter(DrawerMainActivity activity, String code) {
        ((EditText) AppDriver.shown(activity).requireView().findViewById(R.id.activation_bonus_input)).setText(code);
    }

    private static String toastText() {
        // Gives null while no toast has been shown, so callers compare with the literal on the
        // left to tolerate that.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    @Test
    public void aCodeFromThePushKeyIsApplied() {
        // Makes SPRING a code the backend knows, worth 100.
        backend.companyCodes.put("SPRING", 100);
        DrawerMainActivity activity = openActivation("+79990007101");
        enter(activity, "SPRING");
        AppDriver.shown(activity).requireView().findViewById(R.id.activation_bonus_button).performClick();
        // Waits for the success toast ("Bonus activated"); only then is the backend's record of
        // applied codes checked.
        AppDriver.waitUntil(() -> "Бонус активирован".equals(toastText()));
        assertEquals(List.of("SPRING"), backend.appliedCodes.get("+79990007101"));
        // A successful activation leaves the screen.
        AppDriver.waitUntil(() -> !(AppDriver.shown(activity) instanceof ActivationBonusFragment));
    }

    @Test
    public void anAppliedOrUnknownCodeIsRefusedAndAnEmptyFieldCannotBeSent() {
        backend.companyCodes.put("SPRING", 100);
        // Marks SPRING as already applied for this user, so the first attempt takes the
        // already-activated path; the list is mutable in case the backend appends to it.
        backend.appliedCodes.put("+79990007102", new ArrayList<>(List.of("SPRING")));
        DrawerMainActivity activity = openActivation("+79990007102");
        android.view.View button = AppDriver.shown(activity).requireView().findViewById(R.id.activation_bonus_button);
        enter(activity, "SPRING");
        button.performClick();
        AppDriver.waitUntil(() -> "Промокод уже активирован".equals(toastText()));
        // After a refusal the button stays disabled until the entry changes.
        assertFalse(button.isEnabled());
        enter(activity, "AUTUMN");
        assertTrue(button.isEnabled());
        button.performClick();
        // AUTUMN is not in companyCodes, so the app shows "Promo code not found".
        AppDriver.waitUntil(() -> "Промокод не найден".equals(toastText()));
        enter(activity, "   ");
        // A field holding only spaces counts as empty and cannot be sent.
        assertFalse(button.isEnabled());
        // Neither refusal added anything: the user's applied codes are still just SPRING.
        assertEquals(List.of("SPRING"), backend.appliedCodes.get("+79990007102"));
    }
}
