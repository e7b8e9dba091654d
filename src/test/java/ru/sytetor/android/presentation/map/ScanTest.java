/*
 * Drives the QR scanner from the map. openScanner signs a user in with a card, grants camera and
 * fine location permissions, fixes a last known GPS location and starts the main activity. It then
 * switches the remote scan mode to scanQR and presses the charge button until ScannerFragment is
 * resumed. scan feeds a decoded text straight into the BarcodeView's private callback, so the app
 * handles it as if the camera had read it. The tests then check which fragment follows and the
 * arguments or private fields it holds.
 */
package ru.sytetor.android.presentation.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import ru.sytetor.android.R;
import ru.sytetor.android.databinding.DialogButtonChargeBinding;
import ru.sytetor.android.databinding.FragmentScannerBinding;
import ru.sytetor.android.databinding.FragmentWrongVendingBottomSheetBinding;
import ru.sytetor.android.presentation.base.BaseMapFragment;
import ru.sytetor.android.presentation.main.DrawerMainActivity;
import ru.sytetor.android.presentation.scanner.wrong_vending.WrongVendingBottomSheetFragment;
import ru.sytetor.backend.Stations;
import unnamed.ChargeButtonDialog;
import unnamed.PowerBankCheckFragment;
import unnamed.MapFragment;
import unnamed.ScannerFragment;

/** Taking a power bank by a station's QR code, from the map's Take button. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest extends MapTest {
    /**
     * A code that is no station's leads to the wrong-station sheet, which offers the station
     * nearest to the user (found over the clustering socket) and shows it on the map.
     */
    @Test
    public void aForeignCodeOffersTheNearestStation() throws Exception {
        // This station lies 0.0001 degrees from the user's fix in both latitude and longitude; the
        // other is about 0.087 and 0.146 away, so this one is the nearest.
        Stations.Station nearest = backend.stations.add(56.3269, 44.0059, "Bolshaya Pokrovskaya 1", "POWERBANK", 3, 1);
        backend.stations.add(56.2400, 43.8600, "Prospekt Gagarina 5", "POWERBANK", 3, 1);
        openScanner("+79990007311", 56.3270, 44.0060);

        // A plain web address with no number parameter, so it matches no station.
        scan("https://example.com/menu");

        WrongVendingBottomSheetFragment sheet = await(WrongVendingBottomSheetFragment.class);
        FragmentWrongVendingBottomSheetBinding binding = FragmentWrongVendingBottomSheetBinding.bind(sheet.requireView());
        String show = activity.getString(R.string.wrong_vending_show_nearest);
        // getText returns a CharSequence, so the wait compares by content until the button reads
        // the show-nearest string.
        await(() -> show.contentEquals(binding.btnNextAction.getText()));
        assertEquals(show, binding.btnNextAction.getText().toString());

        binding.btnNextAction.performClick();
        MapFragment map = await(MapFragment.class);
        // targetId is private to BaseMapFragment, so it is read by reflection; the map fragment
        // must hold the nearest station's id as a string.
        Field target = BaseMapFragment.class.getDeclaredField("targetId");
        target.setAccessible(true);
        assertEquals(String.valueOf(nearest.id), field(target, map));
    }

    /**
     * The station's QR code (its go.yandex link with the number) is checked with the server,
     * and the station check of that station opens (PowerBankCheckFragment).
     */
    @Test
    public void aStationsCodeOpensItsCheck() throws Exception {
        Stations.Station station = backend.stations.add(56.3000, 43.9500, "Rodionova 2", "POWERBANK", 4, 2);
        String token = openScanner("+79990007312", 56.3001, 43.9501);

        // The code carries the station's vendingId, not its id, in the number parameter.
        scan("https://go.yandex/chargers?number=" + station.vendingId);

        await(PowerBankCheckFragment.class);
        // The lookup must use that same vendingId and be signed with this user's token.
        assertTrue(backend.signedRequests.get(token).contains("GET /api/v3/vendings/" + station.vendingId));
        // Fragments are told apart by their arguments: whatever its class, the one holding
        // ARG_VENDING_ID is the check.
        Predicate<Fragment> isCheck = f -> f.getArguments() != null && f.getArguments().containsKey("ARG_VENDING_ID");
        await(() -> find(activity.getSupportFragmentManager(), Fragment.class, isCheck) != null);
        Fragment check = find(activity.getSupportFragmentManager(), Fragment.class, isCheck);
        assertNotNull(check);
        assertEquals(String.valueOf(station.vendingId), check.requireArguments().getString("ARG_VENDING_ID"));
        // ARG_IS_MODE_TAKE must be true, because the scan was started from the take button.
        assertTrue(check.requireArguments().getBoolean("ARG_IS_MODE_TAKE"));
    }

    /** A signed-in user with a card takes a power bank with the scanner (the remote scan mode), here. */
    private String openScanner(String phone, double latitude, double longitude) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String token = backend.addUser(phone);
        // The token is committed before the activity is built, so the app starts signed in.
        app.getSharedPreferences("auth", Context.MODE_PRIVATE).edit().putString("access_token", token).commit();
        // The card exists only on the backend; awaitTheCard below waits until the app has recorded
        // in its "lease" preferences that it knows of the card.
        backend.take.addCard(token, "4242");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        // The fix's elapsed time comes from the same clock the app reads, so anything that
        // measures a fix's age by that clock sees a fresh one.
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // setup takes the activity through create, start and resume; the looper then gets two
        // seconds so that startup work runs.
        activity = Robolectric.buildActivity(DrawerMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        awaitTheCard();
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.setDefaultsAsync(Map.of("scan_mode", "scanQR"));
        await(() -> config.getString("scan_mode").equals("scanQR"));
        ChargeButtonDialog[] button = new ChargeButtonDialog[1];
        // The charge button is a dialog fragment, and its view must exist before its binding can
        // be read.
        await(() -> (button[0] = find(activity.getSupportFragmentManager(), ChargeButtonDialog.class)) != null
                && button[0].getView() != null);
        DialogButtonChargeBinding.bind(button[0].requireView()).btnModel.performClick();
        ScannerFragment scanner = await(ScannerFragment.class);
        // The scanner must be resumed before scan is called, because scan then polls for the
        // BarcodeView callback.
        await(scanner::isResumed);
        return token;
    }

    /** The camera (the host's) decodes this text: it reaches the scanner's own result callback. */
    protected void scan(String text) throws Exception {
        ScannerFragment scanner = find(activity.getSupportFragmentManager(), ScannerFragment.class);
        BarcodeView view = FragmentScannerBinding.bind(scanner.requireView()).barcodeView;
        // callback is private to BarcodeView, so it is read by reflection; it stays null until the
        // view has been given one, hence the wait.
        Field field = BarcodeView.class.getDeclaredField("callback");
        field.setAccessible(true);
        await(() -> field(field, view) != null);
        ((BarcodeCallback) field(field, view)).barcodeResult(
                new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
    }

    /**
     * An inaccessible field is turned into an AssertionError, so the lambdas passed to await can
     * call this without handling a checked exception.
     */
    private static Object field(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Unlike the base class's polling alone, this version asserts that the fragment was found and
     * names the missing type in the failure.
     */
    protected <T extends Fragment> T await(Class<T> type) throws InterruptedException {
        await(() -> find(activity.getSupportFragmentManager(), type) != null);
        T found = find(activity.getSupportFragmentManager(), type);
        assertNotNull(type.getSimpleName(), found);
        return found;
    }

    /**
     * This is the same depth-first search as the base class's find, except that the predicate
     * chooses among fragments of the given type.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type, Predicate<Fragment> which) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && which.test(fragment)) {
                return type.cast(fragment);
            }
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type, which) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
