package ru.sytetor.android.presentation.profile;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.R;
import ru.sytetor.android.presentation.main.DrawerMainActivity;
import ru.sytetor.android.presentation.registration.CongratulationFragment;
import ru.sytetor.android.presentation.webview.WebViewFragment;

import unnamed.PageType;
import unnamed.UserType;

/** The drawer's pricing item opens the pricing page of the user's zone in the app's web view (the FAQ item then opens
 *  the FAQ); a courier's is the PRO one. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest extends BackendTest {

    private static String pricingPage(DrawerMainActivity activity) {
        AppDriver.openMenuItem(activity, R.string.menu_tariffs);
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof WebViewFragment);
        WebViewFragment page = (WebViewFragment) AppDriver.shown(activity);
        assertEquals(activity.getString(R.string.menu_tariffs), page.toolbarItem().getTitle());
        return Shadows.shadowOf(page.getBinding().webView).getLastLoadedUrl();
    }

    @Test
    public void pricingOpensThePageOfTheUsersZone() {
        String token = backend.addUser("79990005701");
        backend.setZone(token, "KGZ");
        DrawerMainActivity activity = AppDriver.start(token);
        // the user's own profile is in
        AppDriver.waitUntil(() -> backend.signedRequests.getOrDefault(token, java.util.List.of()).contains("GET /users"));
        assertEquals(PageType.PRICING_KG.toString(), pricingPage(activity));

        // the FAQ after the pricing page (a page of its own)
        AppDriver.openMenuItem(activity, R.string.nav_item_faq);
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof WebViewFragment && PageType.FAQ.toString()
                .equals(Shadows.shadowOf(((WebViewFragment) AppDriver.shown(activity)).getBinding().webView).getLastLoadedUrl()));
    }

    @Test
    public void aCourierSeesThePricingOfThePro() {
        String token = backend.addUser("79990005702");
        backend.setUserType(token, UserType.YANDEX_EATS_COURIER.getValue());
        DrawerMainActivity activity = AppDriver.start(token);
        // a courier is welcomed first
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof CongratulationFragment);
        assertEquals(PageType.PRICING_PRO.toString(), pricingPage(activity));
    }
}
