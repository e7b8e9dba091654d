/*
 * Drives phone sign-in against the shared backend, from a fresh activity through the phone screen,
 * the captcha bridge call and the code screen to what follows signing in. Each test starts with
 * openPhoneSignIn, which sets the activity that shown() reads; requestCode and enterCode then
 * carry the flow onward. Helpers wait with waitFor, which sleeps in real time and advances the
 * main looper in turns, so both background work and posted UI steps can finish. The tests cover
 * success, a wrong code, an empty number, a picked country code and the payment zone after
 * sign-in.
 */
package ru.sytetor.android.presentation.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.R;
import ru.sytetor.android.payments.payment_ways.PaymentWaysBottomSheetFragment;
import ru.sytetor.android.presentation.country.CountryList;
import ru.sytetor.android.presentation.country.card.PickCountryDialogFragment;
import ru.sytetor.android.presentation.main.DrawerMainActivity;
import ru.sytetor.android.presentation.registration.calling.PhoneRegistrationFragment;
import ru.sytetor.android.presentation.registration.confirmation.ConfirmationAuthFragment;
import ru.sytetor.android.view.code.CodeInputView;

import unnamed.CaptchaBridge;
import unnamed.CountrySelectionDialog2;
import unnamed.MapFragment;

/**
 * A guest with no messenger on the phone is asked by the map to sign in by phone, enters the number, passes the captcha (the test plays the captcha page: it calls the
 * page's bridge with a token), and confirms the code that the server sent; then the signed-in map
 * and the user menu show. Requests are signed with the key both sides read from the same property.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignInTest extends BackendTest {
    /**
     * The default +7 plus the typed 999 000 12 34 gives these digits, the key under which the
     * backend keeps the code it sent.
     */
    private static final String PHONE = "79990001234";

    /**
     * Set by openPhoneSignIn; shown() reads it, so that method must run first in each test.
     */
    private DrawerMainActivity activity;

    /**
     * Runs before each test, so the properties and the device id exist before openPhoneSignIn
     * builds the activity.
     */
    @Before
    public void keysAndDevice() {
        System.setProperty("sytetor.key.authKey", "made-up signing key");
        System.setProperty("sytetor.key.hexKey", "0123456789abcdef");
        // The captcha address points at the backend under test.
        System.setProperty("sytetor.key.yandexCaptchaUrl", backend.baseUrl() + "captcha");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    /** The keys this test set are cleared. */
    @After
    public void clearTheKeys() {
        // System properties last for the whole JVM, so leaving them set would carry them into
        // other tests.
        System.clearProperty("sytetor.key.authKey");
        System.clearProperty("sytetor.key.hexKey");
        System.clearProperty("sytetor.key.yandexCaptchaUrl");
    }

    @Test
    public void guestSignsInByPhoneAndSeesTheUserMenu() throws Exception {
        PhoneRegistrationFragment phoneScreen = openPhoneSignIn();
        ConfirmationAuthFragment confirmation = requestCode(phoneScreen, "999 000 12 34");
        // The number reached the server's login endpoint before the code screen showed.
        assertTrue(backend.requests.contains("POST /auth/api/v3/login"));

        // The code is read back from the backend rather than guessed.
        enterCode(confirmation, backend.auth.lastCode(PHONE));
        waitFor(() -> shown() instanceof MapFragment);

        String token = RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE)
                .getString("access_token", null);
        assertNotNull(token);
        // Opened without animation, so no animation time is needed before the views are read.
        activity.getBinding().drawerLayout.openDrawer(GravityCompat.START, false);
        TextView phone = activity.findViewById(R.id.header_email);
        RecyclerView menu = activity.getBinding().recyclerView;
        String bonuses = activity.getString(R.string.bonuses);
        // The header phone and a first menu item of bonuses together show that the signed-in user
        // menu has loaded.
        waitFor(() -> phone.length() > 0 && bonuses.equals(firstItem(menu)));
        assertEquals(PHONE, phone.getText().toString());
        // Requests are logged per token, so this shows that the profile load was signed with the
        // new token.
        assertTrue(backend.signedRequests.get(token).contains("GET /users"));
    }

    @Test
    public void aWrongCodeSignsNobodyIn() throws Exception {
        ConfirmationAuthFragment confirmation = requestCode(openPhoneSignIn(), "999 000 12 34");
        String code = backend.auth.lastCode(PHONE);
        // Whichever of 0000 and 1111 differs from the sent code is typed, so the entered code is
        // always wrong.
        enterCode(confirmation, code.equals("0000") ? "1111" : "0000");

        // The loading dialog being gone and the confirm dialog being shown together mark that the
        // server's rejection was handled.
        waitFor(() -> confirmation.getChildFragmentManager().findFragmentByTag("LoadingDialogFragment") == null
                && confirmation.getParentFragmentManager().findFragmentByTag("ConfirmDialogFragment") != null);
        assertTrue(backend.requests.contains("POST /auth/api/v3/confirm"));
        // Still on the code screen, and no token stored.
        assertSame(confirmation, shown());
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE)
                .getString("access_token", null));
    }

    @Test
    public void anEmptyPhoneIsNotSent() throws Exception {
        PhoneRegistrationFragment phoneScreen = openPhoneSignIn();
        // Only requests made after this count are checked below.
        int requests = backend.requests.size();
        phoneScreen.getBinding().firstButton.performClick();

        waitFor(() -> phoneScreen.getChildFragmentManager().findFragmentByTag("ConfirmDialogFragment") != null);
        DialogFragment error = (DialogFragment) phoneScreen.getChildFragmentManager().findFragmentByTag("ConfirmDialogFragment");
        assertTrue(error.requireDialog().isShowing());
        assertFalse(backend.requests.subList(requests, backend.requests.size()).contains("POST /auth/api/v3/login"));
        // the captcha never starts
        assertNull(Shadows.shadowOf(phoneScreen.getBinding().webView).getJavascriptInterface("NativeClient"));
    }

    /** The country code is picked from the list and the number goes with it. */
    @Test
    public void aPickedCountryCodeGoesWithTheNumber() throws Exception {
        PhoneRegistrationFragment phoneScreen = openPhoneSignIn();
        EditText code = phoneScreen.getBinding().phoneRegistration.editCode;
        assertEquals("+7", code.getText().toString());
        // A touch down on the code field opens the country picker.
        code.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Waits for both the picker's view and the Belarus row, since rows are bound after the
        // dialog shows.
        waitFor(() -> picker(phoneScreen) != null && row(picker(phoneScreen), "Belarus (+375)") != null);

        row(picker(phoneScreen), "Belarus (+375)").performClick();
        waitFor(() -> picker(phoneScreen) == null);
        assertEquals("+375", code.getText().toString());
        // The picked code replaces +7, so 29 123 45 67 goes out as 375291234567.
        requestCode(phoneScreen, "29 123 45 67");
        assertNotNull(backend.auth.lastCode("375291234567"));
    }

    /** After signing in, the user picks the payment zone; the server keeps it, and a payment method is asked for. */
    @Test
    public void aSignedInUserPicksThePaymentZoneThenAPaymentMethod() throws Exception {
        // Signing in with a new number is followed by the zone dialog, where Kazakhstan is chosen.
        enterCode(requestCode(openPhoneSignIn(), "999 000 56 01"), backend.auth.lastCode("79990005601"));
        CountryList.choose(CountryList.await(activity.getSupportFragmentManager(), CountrySelectionDialog2.class.getName()), "Казахстан");

        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(PaymentWaysBottomSheetFragment.TAG) != null);
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE)
                .getString("access_token", null);
        // The server keeps the choice as the KAZ zone for this token.
        assertEquals("KAZ", backend.zone(token));
        assertTrue(backend.signedRequests.get(token).contains("POST /users/payment_zone"));
    }

    /** The country a guest chose goes to the server after signing in; one it no longer serves is asked for again. */
    @Test
    public void aGuestsZoneThatTheServerRefusesIsAskedForAgain() throws Exception {
        // A guest's earlier choice of KGZ is stored as if it had been picked before signing in.
        RuntimeEnvironment.getApplication().getSharedPreferences("payment_zone", Context.MODE_PRIVATE).edit()
                .putString("selected_payment_zone", "KGZ").putBoolean("has_selected_country", true).commit();
        // The backend no longer lists KGZ; the finally block restores it because the backend is
        // shared with other tests.
        backend.paymentZones.remove("KGZ");
        try {
            enterCode(requestCode(openPhoneSignIn(), "999 000 56 02"), backend.auth.lastCode("79990005602"));

            CountryList.await(activity.getSupportFragmentManager(), CountrySelectionDialog2.class.getName());
            String token = RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE)
                    .getString("access_token", null);
            assertTrue(backend.signedRequests.get(token).contains("POST /users/payment_zone"));
            // The zone was posted, but the server's zone for the user stays RUS, the dialog is
            // shown again and no payment sheet opens.
            assertEquals("RUS", backend.zone(token));
            assertNull(activity.getSupportFragmentManager().findFragmentByTag(PaymentWaysBottomSheetFragment.TAG));
        } finally {
            backend.paymentZones.add("KGZ");
        }
    }

    private static PickCountryDialogFragment picker(Fragment phoneScreen) {
        Fragment picker = phoneScreen.getChildFragmentManager().findFragmentByTag(PickCountryDialogFragment.class.getName());
        // Null while the picker is absent, being removed or without a view, so callers can wait
        // both for a usable picker and for its dismissal.
        return picker == null || picker.isRemoving() || picker.getView() == null ? null : (PickCountryDialogFragment) picker;
    }

    /**
     * Searches only the rows currently attached and returns the whole row rather than its text
     * view, so the click reaches the row's own handler; null if no row has the text.
     */
    private static View row(PickCountryDialogFragment picker, String text) {
        RecyclerView list = picker.getBinding().countryList;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.pick_country_item_country_text_view);
            if (row != null && text.equals(row.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A guest (no messenger installed) starts the app: the map asks to sign in by phone. */
    private PhoneRegistrationFragment openPhoneSignIn() throws Exception {
        // setup() takes the activity through create, start and resume before the wait for the
        // phone screen.
        activity = Robolectric.buildActivity(DrawerMainActivity.class).setup().get();
        waitFor(() -> shown() instanceof PhoneRegistrationFragment);
        return (PhoneRegistrationFragment) shown();
    }

    /** Enters the number, passes the captcha and waits for the code screen. */
    private ConfirmationAuthFragment requestCode(PhoneRegistrationFragment phoneScreen, String number) throws Exception {
        EditText phone = phoneScreen.getBinding().phoneRegistration.editPhone;
        phone.setText(number);
        phoneScreen.getBinding().firstButton.performClick();
        // The bridge named NativeClient is registered on the web view only once the captcha
        // starts.
        waitFor(() -> Shadows.shadowOf(phoneScreen.getBinding().webView).getJavascriptInterface("NativeClient") != null);
        CaptchaBridge captcha = (CaptchaBridge) Shadows.shadowOf(phoneScreen.getBinding().webView).getJavascriptInterface("NativeClient");
        // The token is delivered on a separate thread, as a page's script would call the bridge
        // off the main thread; join makes sure the call has returned before the wait.
        Thread page = new Thread(() -> captcha.onTokenReceived("made-up-captcha-token"));
        page.start();
        page.join();
        waitFor(() -> shown() instanceof ConfirmationAuthFragment);
        return (ConfirmationAuthFragment) shown();
    }

    /** Types the code into the code cells, one digit each. */
    private void enterCode(ConfirmationAuthFragment confirmation, String code) throws Exception {
        CodeInputView input = confirmation.getBinding().codeInput;
        // Digits are typed only once the code view accepts input.
        waitFor(input::getCanReceiveInput);
        for (char digit : code.toCharArray()) {
            ((EditText) input.getEditableView().findViewById(R.id.text_input)).setText(String.valueOf(digit));
            // Idling between digits lets each digit be handled before the next is set into the
            // same field.
            ShadowLooper.idleMainLooper();
        }
    }

    private Fragment shown() {
        // The fragment in the main container, whichever screen is current.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String firstItem(RecyclerView menu) {
        // Null when position 0 is not laid out yet, so the wait that calls this keeps polling.
        View item = menu.getLayoutManager().findViewByPosition(0);
        return item == null ? null : ((TextView) item.findViewById(R.id.menuText1)).getText().toString();
    }

    private static void assertSame(Object expected, Object actual) {
        org.junit.Assert.assertSame(expected, actual);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds: each sleeps 100 ms of real time for background work and moves the main
        // looper 1 s, so at most about 10 s real and 100 s of looper time.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // The condition is checked once more, so success in the last round still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }
}
