package ru.sytetor.android.presentation.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.sytetor.android.R;
import ru.sytetor.android.presentation.profile.AppDriver;
import ru.sytetor.android.databinding.FragmentGiftBannerBinding;
import ru.sytetor.android.presentation.bonus.banner.GiftBannerFragment;
import ru.sytetor.android.presentation.bonus.webview.GiftTildaFragment;
import ru.sytetor.android.presentation.payment.error.ShowErrorStatusFragment;
import ru.sytetor.android.presentation.payment.takebank.TakePowerBankFragment;
import unnamed.PaymentResultScreen;

/**
 * The wait for the power bank's error path (its way from the check to the map is in
 * CheckTest): a new order's release screen is opened through the app's router as the paid order
 * does (PaymentResultScreen).
 */
@RunWith(RobolectricTestRunner.class)
public class TakePowerBankTest extends MapTest {
    private String token;

    /** The wait's error path: the station could not give the power bank out in time: the error status page says why. */
    @Test
    public void aReleaseThatTimesOutOpensTheErrorStatusPage() throws Exception {
        int order = startWaiting("+79990003602");
        await(TakePowerBankFragment.class);

        backend.orders.setStatus(token, order, "active", "eject_timeout");
        ShowErrorStatusFragment page = await(ShowErrorStatusFragment.class);
        assertEquals("eject_timeout", page.requireArguments().getString("subStatus"));
    }

    /** The third rent's release gives way to the bonus reminder, the gift banner; its button opens the gift
     *  catalogue. */
    @Test
    public void theThirdRentShowsTheGiftBanner() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("lease", Context.MODE_PRIVATE).edit().putInt("BANNER", 2).commit();
        int order = startWaiting("+79990003603");
        await(TakePowerBankFragment.class);

        backend.orders.setStatus(token, order, "active", null);
        GiftBannerFragment banner = await(GiftBannerFragment.class);
        await(() -> banner.getView() != null);
        FragmentGiftBannerBinding gift = FragmentGiftBannerBinding.bind(banner.requireView());
        assertEquals(activity.getString(R.string.gift_banner_title), gift.title.getText().toString());
        gift.button.performClick();
        await(GiftTildaFragment.class);
    }

    /** Starts the app for a user whose order was just made (status new), paid, and opens the wait for the power bank. */
    private int startWaiting(String phone) throws Exception {
        token = backend.addUser(phone);
        int order = backend.activeOrders.addActiveOrder(token, "PB-" + phone.substring(8), "POWERBANK");
        backend.orders.setStatus(token, order, "new", null);
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("auth", Context.MODE_PRIVATE).edit().putString("access_token", token).commit();
        // the bonus info after the first rent was shown before (its screen is the bonuses' area)
        app.getSharedPreferences("lease", Context.MODE_PRIVATE).edit().putBoolean("INFO", true).commit();
        start();
        await(() -> !backend.signedRequests.getOrDefault(token, java.util.List.of()).isEmpty());
        AppDriver.router(activity).navigateTo(new PaymentResultScreen(false));
        return order;
    }

    private <T extends Fragment> T await(Class<T> type) throws InterruptedException {
        await(() -> find(activity.getSupportFragmentManager(), type) != null);
        T found = find(activity.getSupportFragmentManager(), type);
        assertNotNull(type.getSimpleName(), found);
        return found;
    }
}
