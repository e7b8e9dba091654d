package ru.sytetor.android.presentation.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.sytetor.android.R;
import ru.sytetor.android.databinding.DialogFragmentUniversalBinding;
import ru.sytetor.android.databinding.FragmentChangeSubscriptionBinding;
import ru.sytetor.android.payments.PaymentsTestSupport;
import ru.sytetor.android.presentation.subscription.inapp.changes.ActiveSubscriptionFragment;
import ru.sytetor.android.presentation.webview_payment.WebViewPaymentFragment;
import unnamed.UniversalBottomSheetFragment;

/**
 * For a user with a subscription, the drawer's subscription item opens the active
 * subscription (GET user_subscription): the plan's rents left of its cap, and its buttons. A
 * subscription whose payment failed offers to pay it; the repay (POST api/v2/subscriptions/repay,
 * the bank's result on the PaymentsChannel) restores the subscription.
 */
@RunWith(RobolectricTestRunner.class)
public class ActiveSubscriptionTest extends PaymentsTestSupport {

    @After
    public void noPlansAndTheBankDeclinesAgain() {
        backend.payments.bankAccepts = false;
        backend.subs.removePlans();
    }

    @Test
    public void theDrawersItemShowsThePlansRentsLeft() {
        String plan = backend.subs.addPlan("Месяц", 10, 299, "#FF5722", "#3F51B5");
        backend.subs.subscribe("+79990006101", plan, 3, "2026-12-01", "2027-01-01", true);
        FragmentChangeSubscriptionBinding screen = openTheSubscription("+79990006101", "RUS");

        waitFor("the plan's rents", () -> "3 из 10".equals(screen.countRent.txtCount.getText().toString()));
        assertEquals(activity.getString(R.string.button_change), screen.buttonPrimary.getText().toString());
        assertEquals(View.VISIBLE, screen.buttonSecondary.getVisibility());
        assertEquals(View.GONE, screen.activateSubscription.getRoot().getVisibility());
        assertTrue(backend.signedRequests.get(token).contains("GET /user_subscription"));
    }

    @Test
    public void aFailedPaymentIsRepaidAndTheSubscriptionRestored() {
        String plan = backend.subs.addPlan("Месяц", 10, 299, "#FF5722", "#3F51B5");
        backend.subs.subscribe("+79990006102", plan, 3, "2026-12-01", "2027-01-01", false);
        FragmentChangeSubscriptionBinding screen = openTheSubscription("+79990006102", "KGZ");
        waitFor("the offer to pay", () -> screen.activateSubscription.getRoot().getVisibility() == View.VISIBLE
                && "Продлить за 299 RUB".equals(screen.activateSubscription.btnMoreDetails.getText().toString()));
        assertEquals(View.GONE, screen.countRent.getRoot().getVisibility());

        backend.payments.bankAccepts = true;
        screen.activateSubscription.btnMoreDetails.performClick();
        waitFor("the repaid subscription", () -> screen.countRent.getRoot().getVisibility() == View.VISIBLE
                && "10 из 10".equals(screen.countRent.txtCount.getText().toString()));
        assertTrue(backend.signedRequests.get(token).contains("POST /api/v2/subscriptions/repay"));
        assertTrue(backend.subs.userSubscription("+79990006102").get("latest_payment_successful").getAsBoolean());
    }

    /**
     * A plan whose rents have run out is renewed by a user with no card: the card is bound on the bank's
     * payment page (POST api/v2/cards, the page's address on the PaymentsChannel) in the payment web view; paid there,
     * the app goes back to the subscription and renews it (POST api/v2/subscriptions), the plan's rents full again.
     */
    @Test
    public void aRunOutPlanIsRenewedAfterTheCardIsPaidOnThePaymentPage() throws Exception {
        String plan = backend.subs.addPlan("Месяц", 10, 299, "#FF5722", "#3F51B5");
        backend.subs.subscribe("+79990006103", plan, 0, "2026-12-01", "2027-01-01", true);
        FragmentChangeSubscriptionBinding screen = openTheSubscription("+79990006103", "KGZ");
        waitFor("the renew button", () -> activity.getString(R.string.button_renew).equals(screen.buttonPrimary.getText().toString()));

        screen.buttonPrimary.performClick();
        DialogFragmentUniversalBinding.bind(shown(UniversalBottomSheetFragment.class).requireView()).chargeButton.btnModel.performClick();
        WebView page = shown(WebViewPaymentFragment.class).requireView().findViewById(R.id.web_view);
        waitFor("the payment page", () -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(backend.baseUrl() + "payments/form/"));

        backend.payments.bankAccepts = true;
        submit(shadowOf(page).getLastLoadedUrl(), "4111111111111111");
        FragmentChangeSubscriptionBinding renewed = FragmentChangeSubscriptionBinding.bind(shown(ActiveSubscriptionFragment.class).requireView());
        waitFor("the renewed plan", () -> "10 из 10".equals(renewed.countRent.txtCount.getText().toString()));
        assertTrue(backend.signedRequests.get(token).contains("POST /api/v2/cards"));
        assertTrue(backend.signedRequests.get(token).contains("POST /api/v2/subscriptions"));
        assertEquals(List.of("1111"), backend.payments.cardsOf(token));
    }

    /** The alert at the start that a plan's rents have run out opens the subscription, which loads it once more to refresh it. */
    @Test
    public void theRunOutAlertOpensTheSubscriptionRefreshed() {
        String plan = backend.subs.addPlan("Месяц", 10, 299, "#FF5722", "#3F51B5");
        backend.subs.subscribe("+79990006104", plan, 0, "2026-12-01", "2027-01-01", true);
        startSignedIn("+79990006104", "RUS");
        waitFor("the run-out alert", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        long loads = subscriptionLoads();

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shown(ActiveSubscriptionFragment.class);
        waitFor("the opening's load and the refresh", () -> subscriptionLoads() == loads + 2);
    }

    private long subscriptionLoads() {
        return backend.signedRequests.get(token).stream().filter("GET /user_subscription"::equals).count();
    }

    /** Starts the app as a user of this zone and opens the drawer's subscription item. */
    private FragmentChangeSubscriptionBinding openTheSubscription(String phone, String zone) {
        startSignedIn(phone, zone);
        openTheSubscriptionItem();
        return FragmentChangeSubscriptionBinding.bind(shown(ActiveSubscriptionFragment.class).requireView());
    }
}
