/*
 * Tests partner subscriptions from two entry points against the fake backend: the notice sheet
 * that the map holds as a child fragment, and the drawer item. Each test adds partner
 * subscriptions for a fresh user, sets the network through connected, and starts the activity with
 * that user's token. The helpers find the notice by its class-name tag in the shown fragment's
 * child fragment manager, read its title, and look up lists and the error dialog in the shown
 * fragment. Tests then check the rendered texts, the requests the backend logged under the token,
 * and where navigation ends.
 */
package ru.sytetor.android.presentation.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.LocalDate;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.R;
import ru.sytetor.android.presentation.main.DrawerMainActivity;
import ru.sytetor.android.presentation.profile.AppDriver;
import ru.sytetor.android.presentation.subscription.partners.all.PartnersSubscriptionFragment;
import ru.sytetor.android.presentation.subscription.partners.modal.PartnersSubscriptionNotificationFragment;

import unnamed.MapFragment;

/** A user's partner subscriptions, from the map's notice and from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class PartnersSubscriptionTest extends BackendTest {
    /**
     * Dates counted from today keep every subscription current whenever the suite runs: begun a
     * week ago, ending a month ahead.
     */
    private static final String IN_A_MONTH = LocalDate.now().plusMonths(1).toString();
    private static final String A_WEEK_AGO = LocalDate.now().minusWeeks(1).toString();

    @Test
    public void welcomeNoticeOnTheMapOpensTheSubscriptions() {
        String phone = "+79990006601";
        // addUser returns the token that starts the app and also keys the backend's signedRequests
        // log.
        String token = backend.addUser(phone);
        connected(true);
        // The 5 and 3 here come out as "3 из 5" in the list and as 3 in the notice title.
        backend.subs.addPartnerSubscription(phone, "Кинотеатр", "", "#FF5722", 5, 3, A_WEEK_AGO, IN_A_MONTH);
        backend.subs.addPartnerSubscription(phone, "Фитнес", "", "#3F51B5", 4, 4, A_WEEK_AGO, IN_A_MONTH);

        DrawerMainActivity activity = AppDriver.start(token);
        // noticeTitle returns "" until both the notice and its view exist, so checking the length
        // waits for both.
        AppDriver.waitUntil(() -> noticeTitle(activity).length() > 0);
        View sheet = notice(activity).requireView();
        assertTrue(noticeTitle(activity).matches("3 бесплатн.+ аренды по подписке «Кинотеатр»"));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.text_primary).getVisibility());

        // "more about" opens the user's partner subscriptions: the current one first, the others below
        sheet.findViewById(R.id.text_primary).performClick();
        // The wait needs one row in each list: Кинотеатр in the top list and Фитнес in
        // second_recycler_view.
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof PartnersSubscriptionFragment
                && list(activity, R.id.partners_subscription_rates_recycler_view).getChildCount() == 1
                && list(activity, R.id.second_recycler_view).getChildCount() == 1);
        // (?s) lets .* cross the newlines that texts puts between views, so only the count line
        // and the name line are pinned.
        assertTrue(AppDriver.texts(list(activity, R.id.partners_subscription_rates_recycler_view)).matches("(?s)3 из 5\n.*Кинотеатр\n"));
        assertTrue(AppDriver.texts(list(activity, R.id.second_recycler_view)).matches("(?s)4 из 4\n.*Фитнес\n"));
        assertTrue(backend.signedRequests.get(token).contains("GET /partner_subscriptions"));

        // the welcome is shown once a subscription: the next start shows no notice
        DrawerMainActivity again = AppDriver.start(token);
        // A second activity with the same token shows what a restart does once the welcome has
        // been seen.
        AppDriver.waitUntil(() -> AppDriver.shown(again) instanceof MapFragment);
        // Waiting for at least two GET /partner_subscription requests shows the restart has loaded
        // its data, so the null check below is not made too early.
        AppDriver.waitUntil(() -> backend.signedRequests.get(token).stream().filter("GET /partner_subscription"::equals).count() >= 2);
        assertNull(notice(again));
    }

    @Test
    public void rentsOverNoticeAndTheDrawersItem() {
        String phone = "+79990006602";
        String token = backend.addUser(phone);
        // Two rents in all and none left, shown as "0 из 2"; the notice then uses the rents-over
        // wording checked below.
        backend.subs.addPartnerSubscription(phone, "Кофейня", "", "#795548", 2, 0, A_WEEK_AGO, IN_A_MONTH);
        // The flag is set as a remote config default and awaited before the start, so the app
        // reads it as true.
        enablePartnerSubscriptions();
        connected(true);

        DrawerMainActivity activity = AppDriver.start(token);
        AppDriver.waitUntil(() -> noticeTitle(activity).length() > 0);
        View sheet = notice(activity).requireView();
        assertEquals(activity.getString(R.string.partner_subscription_rents_over_title),
                ((TextView) sheet.findViewById(R.id.partners_subscription_notification_modal_bottom_text_tertiary)).getText().toString());
        // In the rents-over case the "more about" link is hidden and the main button reads
        // partners_subscription_continue.
        assertEquals(View.GONE, sheet.findViewById(R.id.text_primary).getVisibility());
        assertEquals(activity.getString(R.string.partners_subscription_continue), ((TextView) sheet.findViewById(R.id.restore_button)).getText().toString());

        // "continue" closes the notice; since the app knows of the subscription, the drawer offers it
        sheet.findViewById(R.id.restore_button).performClick();
        // notice returns null once the sheet has left the map's child fragment manager.
        AppDriver.waitUntil(() -> notice(activity) == null);
        DrawerMainActivity again = AppDriver.start(token);
        AppDriver.openMenuItem(again, R.string.menu_partner_subscriptions);
        AppDriver.waitUntil(() -> AppDriver.shown(again) instanceof PartnersSubscriptionFragment
                && list(again, R.id.partners_subscription_rates_recycler_view).getChildCount() == 1);
        assertTrue(AppDriver.texts(list(again, R.id.partners_subscription_rates_recycler_view)).matches("(?s)0 из 2\n.*Кофейня\n"));
        // With only one subscription the second list is hidden rather than shown empty.
        assertEquals(View.GONE, list(again, R.id.second_recycler_view).getVisibility());
    }

    @Test
    public void withoutANetworkTheScreenSaysSoAndGoesBack() {
        String phone = "+79990006603";
        String token = backend.addUser(phone);
        backend.subs.addPartnerSubscription(phone, "Каток", "", "#00BCD4", 3, 3, A_WEEK_AGO, IN_A_MONTH);
        DrawerMainActivity activity = AppDriver.start(token);
        AppDriver.waitUntil(() -> noticeTitle(activity).length() > 0);

        // The network is cut only after the notice has appeared, so only the screen opened by the
        // click meets the lost connection.
        connected(false);
        notice(activity).requireView().findViewById(R.id.text_primary).performClick();
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof PartnersSubscriptionFragment
                && errorDialog(activity) != null && errorDialog(activity).getDialog() != null);
        // No GET /partner_subscriptions in the log shows the screen checks the network before it
        // calls the backend.
        assertFalse(backend.signedRequests.get(token).contains("GET /partner_subscriptions"));
        errorDialog(activity).dismiss();
        // Dismissing the error is expected to take the user back from the subscriptions screen to
        // the map.
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof MapFragment);
    }

    /** The device's network: connected to the internet, or not. */
    private static void connected(boolean internet) {
        // The shadow of the connectivity manager lets the test set the capabilities of the active
        // network directly.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A new capabilities object has none; only when internet is true is
        // NET_CAPABILITY_INTERNET added, so false gives a network without internet rather than no
        // network.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (internet) {
            Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /**
     * Looks among the fragments of the shown fragment's parent manager for a dialog whose simple
     * class name is ConfirmDialogFragment, matching by name and not by tag; null if there is none.
     */
    private static androidx.fragment.app.DialogFragment errorDialog(DrawerMainActivity activity) {
        for (Fragment fragment : AppDriver.shown(activity).getParentFragmentManager().getFragments()) {
            if (fragment instanceof androidx.fragment.app.DialogFragment && fragment.getClass().getSimpleName().equals("ConfirmDialogFragment")) {
                return (androidx.fragment.app.DialogFragment) fragment;
            }
        }
        return null;
    }

    private static void enablePartnerSubscriptions() {
        com.google.android.gms.tasks.Task<Void> set = FirebaseRemoteConfig.getInstance()
                .setDefaultsAsync(Map.of("partners_subscription_enabled", true));
        // Both completion of the task and the flag reading true are awaited, so the app cannot
        // start before the default applies.
        AppDriver.waitUntil(() -> set.isComplete() && FirebaseRemoteConfig.getInstance().getBoolean("partners_subscription_enabled"));
    }

    private static String noticeTitle(DrawerMainActivity activity) {
        Fragment notice = notice(activity);
        // Returns "" instead of null when the notice or its view is missing, so callers can poll
        // with length() > 0.
        return notice == null || notice.getView() == null ? "" : ((TextView) notice.requireView()
                .findViewById(R.id.partners_subscription_notification_modal_bottom_text_tertiary)).getText().toString();
    }

    private static Fragment notice(DrawerMainActivity activity) {
        // The notice is tagged with the full class name of
        // PartnersSubscriptionNotificationFragment; when no fragment is shown the result is null.
        Fragment map = AppDriver.shown(activity);
        return map == null ? null : map.getChildFragmentManager().findFragmentByTag(
                PartnersSubscriptionNotificationFragment.class.getName());
    }

    private static RecyclerView list(DrawerMainActivity activity, int id) {
        // requireView throws if the shown fragment has no view, so callers first wait for the
        // right screen.
        return AppDriver.shown(activity).requireView().findViewById(id);
    }
}
