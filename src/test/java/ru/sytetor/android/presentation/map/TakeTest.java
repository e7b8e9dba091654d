/*
 * Robolectric tests of the map's charge button, each run against MapTest's fake backend. A test
 * prepares the user, and sometimes the remote config, then starts the app. tapTake waits for the
 * button dialog's view and clicks it, and the typed await waits for the next screen by fragment
 * class.
 */
package ru.sytetor.android.presentation.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ru.sytetor.android.R;

import ru.sytetor.android.databinding.DialogButtonChargeBinding;
import ru.sytetor.android.databinding.FragmentPowerBankNumberBinding;
import ru.sytetor.android.payments.payment_ways.PaymentWaysBottomSheetFragment;
import ru.sytetor.android.presentation.registration.choosing.RegistrationTypeChoosingFragment;
import unnamed.ChargeButtonDialog;
import unnamed.PowerBankNumberFragment;

/** Taking a power bank from the map's Take button. */
@RunWith(RobolectricTestRunner.class)
public class TakeTest extends MapTest {

    /** Take leads a guest to the sign-in choice, and a signed-in user with no card to the payment ways. */
    @Test
    public void takeLeadsAGuestToSignInAndAUserWithNoCardToPaymentWays() throws Exception {
        start();
        tapTake();
        assertNotNull(await(RegistrationTypeChoosingFragment.class));
        // Finishing the first activity lets the next start() build a fresh one, which reads the
        // token stored below.
        activity.finish();

        String token = backend.addUser("+79990007301");
        // The token must be in the auth preferences before start(), since that is where the app
        // reads the signed-in user from.
        RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
                .putString("access_token", token).commit();
        start();
        tapTake();
        assertNotNull(await(PaymentWaysBottomSheetFragment.class));
    }

    /**
     * With the number screen as the scan mode, Take opens it; a typed number that no station
     * has is checked with the server, and the screen says so.
     */
    @Test
    public void anUnknownStationNumberIsCheckedAndRefused() throws Exception {
        String token = backend.addUser("+79990007302");
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("auth", Context.MODE_PRIVATE).edit().putString("access_token", token).commit();
        // With a card on file, Take does not stop at the payment ways as it does in the first
        // test.
        backend.take.addCard(token, "4242");
        start();
        awaitTheCard();
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // setDefaultsAsync applies later, so the test waits until scan_mode reads back as manual
        // before tapping.
        config.setDefaultsAsync(Map.of("scan_mode", "manual", "vending_number_length", 6L));
        await(() -> config.getString("scan_mode").equals("manual"));
        tapTake();

        PowerBankNumberFragment screen = await(PowerBankNumberFragment.class);
        await(() -> screen.isResumed());
        FragmentPowerBankNumberBinding binding = FragmentPowerBankNumberBinding.bind(screen.requireView());
        // The six digits match the configured vending_number_length of 6.
        binding.numberInput.setText("999999");
        String refused = activity.getString(R.string.error_bad_number);
        // The latest toast text is null until a toast is shown, so String.valueOf turns it into
        // text the comparison can handle.
        await(() -> refused.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // Requests are recorded per token, which shows the number was checked by a signed request.
        assertTrue(backend.signedRequests.get(token).contains("GET /api/v3/vendings/999999"));
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
    }

    /** The user taps the charge (Take) button under the map. */
    private void tapTake() throws InterruptedException {
        // A one-element array lets the lambda store the dialog it finds, since a captured local
        // must be effectively final.
        ChargeButtonDialog[] button = new ChargeButtonDialog[1];
        await(() -> (button[0] = find(activity.getSupportFragmentManager(), ChargeButtonDialog.class)) != null
                && button[0].getView() != null);
        DialogButtonChargeBinding.bind(button[0].requireView()).btnModel.performClick();
    }

    private <T extends Fragment> T await(Class<T> type) throws InterruptedException {
        await(() -> find(activity.getSupportFragmentManager(), type) != null);
        return find(activity.getSupportFragmentManager(), type);
    }
}
