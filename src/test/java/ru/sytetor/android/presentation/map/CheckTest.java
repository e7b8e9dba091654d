/*
 * Drives the rent flow end to end on a Robolectric activity against the shared backend. Each test
 * makes a station with a tariff and a signed-in user with a card. openCheck then goes from the
 * map's charge button through the number screen to the station's check, and a click on the check's
 * second button asks the backend to make the order. What follows depends on the backend's bank
 * answer, the user's zone and the user's location: the release screen and then the map, a refusal
 * dialog on the check, the failed-payment screen, a recheck sheet, or a partner banner.
 * bankAccepts lives on the static backend, so each test that sets it true puts it back in finally;
 * otherwise tests running later would meet an accepting bank.
 */
package ru.sytetor.android.presentation.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import ru.sytetor.android.R;
import ru.sytetor.android.databinding.DialogButtonChargeBinding;
import ru.sytetor.android.databinding.FragmentFailedTakeBinding;
import ru.sytetor.android.databinding.FragmentPartnersBannerBinding;
import ru.sytetor.android.databinding.FragmentPowerBankCheckMviBinding;
import ru.sytetor.android.databinding.FragmentPowerBankNumberBinding;
import ru.sytetor.android.databinding.RecheckPowerbankNumberBottomSheetBinding;
import ru.sytetor.android.presentation.powerbank.validation.recheck.PowerbankRecheckNumberBottomSheetFragment;
import ru.sytetor.android.presentation.main.DrawerMainActivity;
import ru.sytetor.android.presentation.partner_banner.PartnersBannerFragment;
import ru.sytetor.android.presentation.payment.error.FailedPaymentFragment;
import ru.sytetor.backend.Stations;
import ru.sytetor.android.presentation.payment.takebank.TakePowerBankFragment;
import unnamed.ChargeButtonDialog;
import unnamed.ConfirmDialogFragment;
import unnamed.MapFragment;
import unnamed.PowerBankCheckFragment;
import unnamed.PowerBankNumberFragment;

/** The station check and the rent's confirmation, from the map's Take and the typed number. */
@RunWith(RobolectricTestRunner.class)
public class CheckTest extends MapTest {

    /** The typed number opens the station's check with its tariff; Take makes the order, the release
     *  screen follows it on the orders socket and, the order active, leads back to the map. */
    @Test
    public void theCheckShowsTheTariffAndTakeMakesTheOrder() throws Exception {
        // Each test uses its own address and phone, so stations and users added to the shared
        // backend do not meet across tests.
        Stations.Station station = station("Pokrovka 3");
        String token = user("+79990007341");
        backend.payments.bankAccepts = true;
        try {
            FragmentPowerBankCheckMviBinding check = openCheck(station);
            // The message argument prints every text on the check when the tariff line is missing,
            // so a failure shows what the screen did show.
            assertTrue(texts(check.getRoot()).toString(), texts(check.getRoot()).contains("Первый час"));
            assertTrue(texts(check.getRoot()).contains("Pokrovka 3"));

            // secondButton is the check's Take; from here the order is made on the backend and the
            // app follows it.
            check.secondButton.performClick();
            android.content.SharedPreferences lease = RuntimeEnvironment.getApplication().getSharedPreferences("lease", Context.MODE_PRIVATE);
            // the release screen counts the rent once its order is active, then gives way to the map
            await(() -> lease.getInt("BANNER", 0) == 1 && released() == null);

            // backend.take.orders keeps the bodies of the orders sent for each token; the first
            // one is the order this Take just made.
            JsonObject order = backend.take.orders.get(token).get(0);
            // The check sends the station's vendingId as display_number, the same digits typed on
            // the number screen, and plan_id 77, the plan station() gave the tariff.
            assertEquals(String.valueOf(station.vendingId), order.get("display_number").getAsString());
            assertEquals(77, order.get("plan_id").getAsInt());
            // These tests expect charged to be 4 while nothing has left the station, as the
            // decline tests assert; a release leaves one fewer, 3.
            assertEquals(3, station.charged);

            assertEquals(1, lease.getInt("BANNER", 0));
            // Once the release screen has counted the rent, the stored lease status must read
            // active.
            assertEquals("active", lease.getString("LEASE_STATUS", null));
            assertNull(released());
            // With released() null, the map must be the fragment left in the activity.
            assertNotNull(find(activity.getSupportFragmentManager(), MapFragment.class));
        } finally {
            backend.payments.bankAccepts = false;
        }
    }

    /** The bank declines the charge: the check says so, and no power bank leaves the station. */
    @Test
    public void aDeclinedChargeIsShownOnTheCheck() throws Exception {
        Stations.Station station = station("Pokrovka 5");
        String token = user("+79990007342");
        FragmentPowerBankCheckMviBinding check = openCheck(station);

        // bankAccepts is left false here, so the backend's bank declines the charge.
        check.secondButton.performClick();
        // The refusal dialog is a child of the check screen, so it is looked up in that fragment's
        // child manager and not in the activity's.
        PowerBankCheckFragment screen = find(activity.getSupportFragmentManager(), PowerBankCheckFragment.class);
        await(() -> find(screen.getChildFragmentManager(), ConfirmDialogFragment.class) != null);

        ConfirmDialogFragment dialog = find(screen.getChildFragmentManager(), ConfirmDialogFragment.class);
        assertNotNull(dialog);
        assertEquals("The bank declined the card", dialog.requireArguments().getString("MESSAGE"));
        // The declined order still reaches the backend, and its body carries success false.
        assertEquals(false, backend.take.orders.get(token).get(0).get("success").getAsBoolean());
        // charged stays at 4, so no power bank left the station.
        assertEquals(4, station.charged);
        assertNull(released());
    }

    /** In a zone that pays through api/v2 the bank declines the charge (code 619 on the payments socket): the
     *  failed-payment screen takes the check's place, and no power bank leaves the station. */
    @Test
    public void aDeclinedChargeInAnApiV2ZoneOpensTheFailedPaymentScreen() throws Exception {
        Stations.Station station = station("Pokrovka 6");
        String token = user("+79990007345");
        // Setting the zone to KGZ makes this user's order go to POST /api/v2/orders instead of the
        // path the other tests use.
        backend.setZone(token, "KGZ");
        online();
        FragmentPowerBankCheckMviBinding check = openCheck(station);

        check.secondButton.performClick();
        // The decline arrives asynchronously, so the test waits first for the failed-payment
        // screen and then for its view before binding it.
        await(() -> find(activity.getSupportFragmentManager(), FailedPaymentFragment.class) != null);
        FailedPaymentFragment failed = find(activity.getSupportFragmentManager(), FailedPaymentFragment.class);
        await(() -> failed.getView() != null);
        // retry and close
        FragmentFailedTakeBinding buttons = FragmentFailedTakeBinding.bind(failed.requireView());
        assertEquals(activity.getString(R.string.repeat), buttons.primaryButton.getText().toString());
        assertEquals(activity.getString(R.string.close), buttons.secondaryButton.getText().toString());
        // signedRequests records each request per token as method and path; the api/v2 entry shows
        // the order went the v2 way.
        assertTrue(backend.signedRequests.get(token).contains("POST /api/v2/orders"));
        assertEquals(false, backend.take.orders.get(token).get(0).get("success").getAsBoolean());
        assertEquals(4, station.charged);
        // The failed-payment screen replaces the check rather than sitting over it.
        assertNull(find(activity.getSupportFragmentManager(), PowerBankCheckFragment.class));
    }

    /** A user 1 km from the station is asked to check the number; taking it there after all makes the order. */
    @Test
    public void farFromTheStationTheNumberIsRecheckedFirst() throws Exception {
        Stations.Station station = station("Pokrovka 7");
        String token = user("+79990007343");
        Application app = RuntimeEnvironment.getApplication();
        // The location permission, an enabled GPS provider and a last known position let the app
        // measure how far the user is from the station.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // The station stands at 56.3100, 44.0000. Here is 0.009 degrees further north, and at
        // about 111 km per degree that is 0.009 × 111 ≈ 1 km.
        here.setLatitude(56.3190);
        here.setLongitude(44.0000);
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        backend.payments.bankAccepts = true;
        try {
            FragmentPowerBankCheckMviBinding check = openCheck(station);
            check.secondButton.performClick();
            // A one-element array lets the wait's lambda store the fragment it found, because a
            // lambda can capture only effectively final locals.
            PowerbankRecheckNumberBottomSheetFragment[] sheet = new PowerbankRecheckNumberBottomSheetFragment[1];
            await(() -> (sheet[0] = find(activity.getSupportFragmentManager(), PowerbankRecheckNumberBottomSheetFragment.class)) != null
                    && sheet[0].getView() != null);
            assertNotNull(sheet[0]);
            // While the sheet is up, no order has been made; getOrDefault covers a token that has
            // no orders at all.
            assertTrue(backend.take.orders.getOrDefault(token, List.of()).isEmpty());

            // Confirming the number on the sheet takes the power bank at the far station after
            // all.
            RecheckPowerbankNumberBottomSheetBinding.bind(sheet[0].requireView()).confirmButton.performClick();
            await(() -> released() != null);
            assertEquals(String.valueOf(station.vendingId), backend.take.orders.get(token).get(0).get("display_number").getAsString());
        } finally {
            backend.payments.bankAccepts = false;
        }
    }

    /** The station's partner banner follows the release: its picture and code shown, the code copied and
     *  marked as viewed, its link opened; its time up, it gives way to the map. */
    @Test
    public void afterTheTakeTheStationsPartnerBannerShowsUntilItsTimeIsUp() throws Exception {
        Stations.Station station = station("Pokrovka 9");
        user("+79990007344");
        // The banner is attached to this station's vendingId with a picture name, button text,
        // link and promo code; the test later expects the picture to be fetched as GET
        // /partner_banners/coffee.png.
        backend.orders.addPartnerBanner(String.valueOf(station.vendingId), "coffee", "Забрать кофе", "https://partner.example/coffee", "COFFEE10");
        backend.payments.bankAccepts = true;
        try {
            FragmentPowerBankCheckMviBinding check = openCheck(station);
            FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
            // These defaults are set after openCheck has set its own: scan_mode is repeated here
            // beside the banner's timeout switch and its timeout value of 3.
            config.setDefaultsAsync(Map.of("scan_mode", "manual", "partner_banner_timeout_enabled", true, "partner_banner_timeout", 3L));
            // Take is clicked only once the new defaults can be read, so the banner is shown with
            // its timeout on.
            await(() -> config.getBoolean("partner_banner_timeout_enabled"));

            check.secondButton.performClick();
            PartnersBannerFragment[] banner = new PartnersBannerFragment[1];
            await(() -> (banner[0] = find(activity.getSupportFragmentManager(), PartnersBannerFragment.class)) != null
                    && banner[0].getView() != null);
            assertTrue(backend.requests.contains("GET /partner_banners/coffee.png"));
            FragmentPartnersBannerBinding shown = FragmentPartnersBannerBinding.bind(banner[0].requireView());
            assertEquals("Забрать кофе", shown.button.getText().toString());
            assertEquals("COFFEE10", shown.textView2.getText().toString());

            // A click on the card copies the code to the clipboard; a click on the button starts
            // an activity whose data is the banner's link.
            shown.cardView.performClick();
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("COFFEE10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            shown.button.performClick();
            assertEquals("https://partner.example/coffee", shadowOf(activity).getNextStartedActivity().getDataString());
            // Marking the code as viewed reaches the backend asynchronously, so the test waits for
            // it.
            await(() -> backend.orders.viewedPromocodes.contains("COFFEE10"));
            assertTrue(backend.orders.viewedPromocodes.contains("COFFEE10"));

            // Nothing closes the banner here; it goes once its timeout runs out, and the map is
            // what remains.
            await(() -> find(activity.getSupportFragmentManager(), PartnersBannerFragment.class) == null);
            assertNull(find(activity.getSupportFragmentManager(), PartnersBannerFragment.class));
            assertNotNull(find(activity.getSupportFragmentManager(), MapFragment.class));
        } finally {
            backend.payments.bankAccepts = false;
            // The banner is taken off the shared backend so it does not follow any other take at
            // this station.
            backend.orders.removePartnerBanner(String.valueOf(station.vendingId));
        }
    }

    /**
     * Adds a station with the given address at 56.3100, 44.0000 and gives it a tariff with plan id
     * 77, whose lines include Первый час, the text the check must show.
     */
    private static Stations.Station station(String address) {
        Stations.Station station = backend.stations.add(56.3100, 44.0000, address, "POWERBANK", 4, 2);
        backend.take.plan(station, 77, "Тариф", "Первые 5 минут бесплатно", 100, "Первый час", 200, "Сутки");
        return station;
    }

    /** A signed-in user with a card at the bank (the app learns of it from the server), who has seen the bonus info. */
    private static String user(String phone) {
        // The backend's token is stored as the app's access token before any activity starts, so
        // the app opens signed in.
        String token = backend.addUser(phone);
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("auth", Context.MODE_PRIVATE).edit().putString("access_token", token).commit();
        // the bonus info after the first rent was shown before (its screen is the bonuses' area)
        app.getSharedPreferences("lease", Context.MODE_PRIVATE).edit().putBoolean("INFO", true).commit();
        backend.take.addCard(token, "4242");
        return token;
    }

    /** Take on the map, the station's number typed on the number screen: its check. */
    private FragmentPowerBankCheckMviBinding openCheck(Stations.Station station) throws Exception {
        // The number to type is the station's vendingId, and its length becomes
        // vending_number_length; for example, a four-digit id sets it to 4.
        String number = String.valueOf(station.vendingId);
        // Builds the activity here instead of calling start(), and keeps it in the inherited
        // activity field that the tests read.
        ActivityController<DrawerMainActivity> controller = Robolectric.buildActivity(DrawerMainActivity.class);
        activity = controller.setup().get();
        // Runs two seconds of the main looper so the activity's first posted work is done before
        // the config is changed.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.setDefaultsAsync(Map.of("scan_mode", "manual", "vending_number_length", (long) number.length()));
        // Defaults land asynchronously, so the test waits until scan_mode reads manual.
        await(() -> config.getString("scan_mode").equals("manual"));
        awaitTheCard();
        ChargeButtonDialog[] button = new ChargeButtonDialog[1];
        await(() -> (button[0] = find(activity.getSupportFragmentManager(), ChargeButtonDialog.class)) != null
                && button[0].getView() != null);
        // With scan_mode manual, btnModel on the charge dialog leads to the number screen.
        DialogButtonChargeBinding.bind(button[0].requireView()).btnModel.performClick();
        PowerBankNumberFragment[] input = new PowerBankNumberFragment[1];
        // The number is typed only once that screen is resumed, not merely found.
        await(() -> (input[0] = find(activity.getSupportFragmentManager(), PowerBankNumberFragment.class)) != null && input[0].isResumed());
        // No button is clicked after typing: the test expects the check to follow from the full
        // number alone.
        FragmentPowerBankNumberBinding.bind(input[0].requireView()).numberInput.setText(number);

        PowerBankCheckFragment[] check = new PowerBankCheckFragment[1];
        // The check counts as open only once it is resumed and shows this station's address, so a
        // check that is still loading is not bound.
        await(() -> (check[0] = find(activity.getSupportFragmentManager(), PowerBankCheckFragment.class)) != null && check[0].isResumed()
                && texts(check[0].requireView()).contains(station.address));
        assertNotNull(check[0]);
        return FragmentPowerBankCheckMviBinding.bind(check[0].requireView());
    }

    /** The release screen, once the order is made. */
    private TakePowerBankFragment released() {
        // Null before Take makes an order, and null again after the release screen gives way to
        // the map.
        return find(activity.getSupportFragmentManager(), TakePowerBankFragment.class);
    }
}
