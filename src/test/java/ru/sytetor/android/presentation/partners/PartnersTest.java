/*
 * Robolectric tests of the drawer's partners screen, run against the fake backend. The tests seed
 * or clear the partners and start the app, then open the item from the drawer. They wait on the
 * shown fragment and on the texts of its list. list finds whichever recycler view the current
 * screen uses, and row with contains finds a laid-out row by the exact text of one of its views.
 */
package ru.sytetor.android.presentation.partners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.R;
import ru.sytetor.android.presentation.main.DrawerMainActivity;
import ru.sytetor.android.presentation.partners.info.PartnerInfoFragment;
import ru.sytetor.android.presentation.profile.AppDriver;

import unnamed.MapFragment;

/** A guest opens the partner offers from the drawer's Партнёры, then one partner and its offer's link. */
@RunWith(RobolectricTestRunner.class)
public class PartnersTest extends BackendTest {

    @Test
    public void guestBrowsesPartnerOffersAndOpensOne() {
        // addPartner returns the partner's id, which later appears in the detail request's path.
        String coffee = backend.subs.addPartner("Кофейня у вокзала", backend.baseUrl() + "icons/coffee.png");
        backend.subs.addOffer(coffee, "Скидка 10% на кофе", "Покажите код на кассе", backend.baseUrl() + "banners/coffee.png",
                "https://partner.example/coffee");
        // This offer has a null link, so its row is expected to show no button.
        backend.subs.addOffer(coffee, "Круассан в подарок", "К любому напитку", backend.baseUrl() + "banners/croissant.png", null);

        DrawerMainActivity activity = AppDriver.start(null);
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof MapFragment);
        AppDriver.openMenuItem(activity, R.string.partners);
        // The list fills after the request answers, so the wait also needs the partner's name to
        // be shown.
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof PartnersListFragment
                && AppDriver.texts(list(activity)).contains("Кофейня у вокзала"));
        assertTrue(backend.requests.contains("GET /partners"));
        // the loading dialog closes once the list is in
        AppDriver.waitUntil(() -> AppDriver.shown(activity).getChildFragmentManager().getFragments().isEmpty());

        row(list(activity), "Кофейня у вокзала").performClick();
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof PartnerInfoFragment
                && AppDriver.texts(list(activity)).contains("Круассан в подарок"));
        assertTrue(backend.requests.contains("GET /partners/" + coffee));
        assertTrue(AppDriver.texts(list(activity)).contains("Скидка 10% на кофе"));
        // The detail screen puts the partner's name in the activity's toolbar.
        assertEquals("Кофейня у вокзала", activity.getBinding().appBarDrawerMain.toolbar.getTitle().toString());

        // the offer with a link opens it; the one without shows no button
        View offer = row(list(activity), "Скидка 10% на кофе");
        assertEquals(View.GONE, row(list(activity), "Круассан в подарок").findViewById(R.id.button).getVisibility());
        offer.findViewById(R.id.button).performClick();
        // Idling the main looper lets the click's started activity be recorded before it is read.
        ShadowLooper.idleMainLooper();
        Intent open = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://partner.example/coffee", open.getData().toString());
    }

    @Test
    public void noPartnersShowsThePlaceholderInsteadOfTheList() {
        // With no partners, the list screen should fall back to its placeholder.
        backend.subs.removePartners();
        DrawerMainActivity activity = AppDriver.startSignedIn(backend, "+79990003344");
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof MapFragment);
        AppDriver.openMenuItem(activity, R.string.partners);

        // An empty answer hides the list as INVISIBLE rather than GONE, and shows
        // partnersLinearLayout in its place.
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof PartnersListFragment
                && list(activity).getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, AppDriver.shown(activity).requireView().findViewById(R.id.partnersLinearLayout).getVisibility());
        assertEquals(0, list(activity).getAdapter().getItemCount());
        // Back is the screen's own: it keeps the list (the menu's tap closed the drawer, its slide not run here)
        activity.getBinding().drawerLayout.closeDrawer(GravityCompat.START, false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        // Back is handled by the list screen itself, so the screen stays shown.
        assertTrue(AppDriver.shown(activity) instanceof PartnersListFragment);
    }

    /**
     * The list screen has partnersRecyclerView; the partner detail screen lacks it, so the lookup
     * falls back to recyclerView.
     */
    private static RecyclerView list(DrawerMainActivity activity) {
        View screen = AppDriver.shown(activity).requireView();
        RecyclerView partners = screen.findViewById(R.id.partnersRecyclerView);
        return partners != null ? partners : screen.findViewById(R.id.recyclerView);
    }

    /**
     * Only laid-out children are searched. If no row matches, an AssertionError names the missing
     * text.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (contains(row, text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Matches a whole text, not a part of one. For example, "Скидка 10% на кофе" matches only a
     * TextView holding exactly that text, and the search goes through nested groups recursively.
     */
    private static boolean contains(View view, String text) {
        if (view instanceof android.widget.TextView) {
            return text.contentEquals(((android.widget.TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (contains(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
