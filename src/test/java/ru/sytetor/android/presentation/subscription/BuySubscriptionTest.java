package ru.sytetor.android.presentation.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.sytetor.android.R;
import ru.sytetor.android.databinding.DialogFragmentUniversalBinding;
import ru.sytetor.android.databinding.FragmentActivateSubscriptionV2Binding;
import ru.sytetor.android.payments.PaymentsTestSupport;
import ru.sytetor.android.payments.payment_ways.PaymentWaysBottomSheetFragment;
import ru.sytetor.android.presentation.subscription.inapp.activate_v2.ActivateSubscriptionFragmentV2;
import ru.sytetor.android.presentation.subscription.inapp.success.SuccessSubscribeFragment;
import unnamed.AddCardWebViewFragment;
import unnamed.ConfirmDialogFragment;
import unnamed.UniversalBottomSheetFragment;

/**
 * The drawer's subscription item offers the plan (GET api/v2/subscriptions);
 * buying it with no card opens the payment ways, the card entered in the bank's form pays the plan
 * (POST api/v2/subscriptions, the result on the PaymentsChannel) and the activated screen shows the
 * plan's rents. A payment that the bank declines shows the bank's error and buys nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class BuySubscriptionTest extends PaymentsTestSupport {

    /** The device is online (the app's error handler checks it before it shows the server's error). */
    @Before
    public void deviceOnline() {
        online();
    }

    @After
    public void noPlansAndTheBankDeclinesAgain() {
        backend.payments.bankAccepts = false;
        backend.subs.removePlans();
    }

    @Test
    public void aPlanBoughtWithANewCardOpensTheActivatedScreen() throws Exception {
        backend.subs.addPlan("Месяц", 10, 299, "#FF5722", "#3F51B5");
        backend.payments.bankAccepts = true;
        ActivateSubscriptionFragmentV2 screen = openThePlanAndBuy("+79990006001");
        enterTheCard();
        waitFor("the plan's payment", () -> backend.signedRequests.get(token).contains("POST /api/v2/subscriptions"));

        SuccessSubscribeFragment activated = shown(SuccessSubscribeFragment.class);
        assertEquals("10/10", ((TextView) activated.requireView().findViewById(R.id.subtitle_text)).getText().toString());
        assertTrue(backend.subs.userSubscription("+79990006001").has("id"));
    }

    @Test
    public void aDeclinedPaymentShowsTheBanksErrorAndBuysNothing() throws Exception {
        backend.subs.addPlan("Месяц", 10, 299, "#FF5722", "#3F51B5");
        backend.payments.bankAccepts = true;
        ActivateSubscriptionFragmentV2 screen = openThePlanAndBuy("+79990006002");
        enterTheCard();
        // the card is kept; the plan's payment, made next, is declined
        backend.payments.bankAccepts = false;

        waitFor("the bank's error", () -> screen.isAdded() && screen.getChildFragmentManager()
                .findFragmentByTag(ConfirmDialogFragment.class.getSimpleName()) != null);
        ConfirmDialogFragment error = (ConfirmDialogFragment) screen.getChildFragmentManager()
                .findFragmentByTag(ConfirmDialogFragment.class.getSimpleName());
        assertEquals("Банк отклонил платёж", error.requireArguments().getString("MESSAGE"));
        assertFalse(backend.subs.userSubscription("+79990006002").has("id"));
    }

    /** From the drawer's subscription item: the plan's screen, and its buy button confirmed. */
    private ActivateSubscriptionFragmentV2 openThePlanAndBuy(String phone) {
        startSignedIn(phone);
        openTheSubscriptionItem();
        ActivateSubscriptionFragmentV2 screen = shown(ActivateSubscriptionFragmentV2.class);
        FragmentActivateSubscriptionV2Binding binding = FragmentActivateSubscriptionV2Binding.bind(screen.requireView());
        waitFor("the plan", () -> "Месяц".equals(binding.noteText.getText().toString()));
        assertEquals("299 ₽", binding.hintText.getText().toString());

        binding.confirmButton.performClick();
        UniversalBottomSheetFragment confirm = shown(UniversalBottomSheetFragment.class);
        DialogFragmentUniversalBinding.bind(confirm.requireView()).chargeButton.btnModel.performClick();
        return screen;
    }

    /** No card yet: the payment ways sheet, its bank card, and the card entered in the bank's form. */
    private void enterTheCard() throws Exception {
        PaymentWaysBottomSheetFragment sheet = shown(PaymentWaysBottomSheetFragment.class);
        waitFor("the payment ways", () -> sheet.requireView().findViewById(R.id.list_container).getVisibility() == View.VISIBLE);
        sheet.requireView().findViewById(R.id.add_button).performClick();
        WebView form = shown(AddCardWebViewFragment.class).requireView().findViewById(R.id.web_view);
        waitFor("the bank's form", () -> shadowOf(form).getLastLoadedUrl() != null);

        submit(shadowOf(form).getLastLoadedUrl(), "4111111111111111");
    }
}
