/*
 * Shows that a user with one active rent who taps Take is first given the two chargers banner, and
 * that the banner's button continues to the scanner. The path runs from the backend's active
 * order, through the rents list, to whichever fragment AppDriver.shown reports for the activity.
 */
package ru.sytetor.android.presentation.map;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.sytetor.android.R;
import ru.sytetor.android.databinding.DialogButtonChargeBinding;
import ru.sytetor.android.presentation.banner.BannerFragment;
import ru.sytetor.android.presentation.profile.AppDriver;
import unnamed.ChargeButtonDialog;
import unnamed.ScannerFragment;

/** With one power bank taken, Take first shows the "two chargers" full-screen offer; its button goes on to the scanner. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenOfferTest extends MapTest {

    @Test
    public void takeWithOneRentShowsTheTwoChargersOfferAndItsButtonOpensTheScanner() throws Exception {
        String token = backend.addUser("+79990007401");
        // This single active order on the backend is the one rent that the offer depends on.
        backend.activeOrders.addActiveOrder(token, "PB-0074", "POWERBANK");
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("auth", Context.MODE_PRIVATE).edit().putString("access_token", token).commit();
        backend.take.addCard(token, "4242");
        // the phone has a camera, whose torch the scanner turns off
        org.robolectric.Shadows.shadowOf(app.getSystemService(android.hardware.camera2.CameraManager.class))
                .addCamera("0", org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics());
        start();
        awaitTheCard();
        ChargeButtonDialog[] button = new ChargeButtonDialog[1];
        await(() -> (button[0] = find(activity.getSupportFragmentManager(), ChargeButtonDialog.class)) != null
                && button[0].getView() != null);
        // vpTab lists the rents; Take is clicked only once the list holds exactly one, so the app
        // already knows of the rent when the button is pressed.
        RecyclerView rents = activity.findViewById(R.id.vpTab);
        await(() -> rents.getAdapter() != null && rents.getAdapter().getItemCount() == 1);
        DialogButtonChargeBinding.bind(button[0].requireView()).btnModel.performClick();

        // The banner's text is read only after the banner is the shown screen and its view exists.
        await(() -> AppDriver.shown(activity) instanceof BannerFragment && AppDriver.shown(activity).getView() != null);
        View banner = AppDriver.shown(activity).requireView();
        assertEquals(activity.getString(R.string.native_banner_two_chargers_title),
                ((TextView) banner.findViewById(R.id.fragment_banner_third_text)).getText().toString());
        banner.findViewById(R.id.fragment_banner_button).performClick();
        // The test ends once the scanner is the screen AppDriver.shown reports.
        await(() -> AppDriver.shown(activity) instanceof ScannerFragment);
    }
}
