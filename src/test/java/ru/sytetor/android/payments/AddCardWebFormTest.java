/*
 * Checks that bank cards and SBP accounts can be added through the bank's web form. Each test
 * starts signed in, opens the payment methods screen, opens the payment ways sheet, and taps one
 * way's button. It then waits for AddCardWebViewFragment's WebView to load a URL under the
 * backend's payments/form/, and posts the card number straight to that URL, as the bank's page
 * would. Results are read from the screens, from the backend's card list, and from the signed
 * requests. backend.payments.bankAccepts decides the bank's answer and defaults to declining; the
 * last test instead reaches MainPresenter's payment store by reflection and recreates the
 * activity.
 */
package ru.sytetor.android.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import java.lang.reflect.Field;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.sytetor.android.R;
import ru.sytetor.android.databinding.FragmentPaymentWaysBinding;
import ru.sytetor.android.databinding.FragmentPaymentsSettingsBinding;
import ru.sytetor.android.payments.payment_ways.PaymentWaysBottomSheetFragment;
import ru.sytetor.android.presentation.main.DrawerMainActivity;
import ru.sytetor.android.presentation.main.MainPresenter;
import ru.sytetor.android.presentation.modal.payment.PaymentsSettingsFragment;
import ru.sytetor.android.presentation.orders_v2.ScreenStateModel;
import unnamed.AddCardWebViewFragment;
import unnamed.MapFragment;
import unnamed.ScreenPaymentStateDataStorage;

/**
 * From the payment ways sheet the user adds a bank card in the bank's
 * web form; the form's result arrives on the PaymentsChannel, the form closes and the payment
 * methods screen shows the new card. A declined card leaves no card.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCardWebFormTest extends PaymentsTestSupport {

    /**
     * Resets after each test, so every test starts with a declining bank; the declined-card test
     * relies on that and never sets the flag itself.
     */
    @After
    public void bankDeclinesAgain() {
        backend.payments.bankAccepts = false;
    }

    @Test
    public void aCardAddedInTheBanksFormIsShownAsThePaymentMethod() throws Exception {
        // Must be set before the form is submitted, since the backend answers at submission.
        backend.payments.bankAccepts = true;
        WebView form = openTheBanksForm("+79990003344", R.id.add_button);

        // The URL the WebView last loaded is the bank's form; card_number is posted there
        // directly, as the bank's page would send it.
        submit(shadowOf(form).getLastLoadedUrl(), "4111111111111111");

        PaymentsSettingsFragment screen = shown(PaymentsSettingsFragment.class);
        FragmentPaymentsSettingsBinding binding = screen.getBinding();
        // The screen masks all but the last four digits of the submitted number, giving "****
        // 1111".
        waitFor("the added card", () -> "**** 1111".equals(binding.paymentWayItem.textView2.getText().toString()));
        assertEquals(activity.getString(R.string.payment_card_method), binding.paymentWayItem.textView1.getText().toString());
        assertEquals(activity.getString(R.string.payments_settings_change), binding.addButton.getText().toString());
        // Looked up by the user's token, so this proves the request carried that token.
        assertTrue(backend.signedRequests.get(token).contains("POST /api/v1/payments/add_card"));
    }

    @Test
    public void aDeclinedCardShowsTheBanksErrorAndAddsNoCard() throws Exception {
        WebView form = openTheBanksForm("+79990003355", R.id.add_button);

        submit(shadowOf(form).getLastLoadedUrl(), "4111111111111111");

        AddCardWebViewFragment webForm = shown(AddCardWebViewFragment.class);
        // The bank's error is shown as a child fragment of the web form, so any child fragment
        // appearing marks the error.
        waitFor("the error", () -> webForm.getChildFragmentManager().getFragments().size() > 0);
        waitFor("the failure view", () -> webForm.requireView().findViewById(R.id.bottom_container).getVisibility() == View.VISIBLE);
        assertTrue(backend.payments.cardsOf(token).isEmpty());
    }

    @Test
    public void anSbpAccountAddedInTheBanksFormIsShownAsThePaymentMethod() throws Exception {
        backend.payments.bankAccepts = true;
        // The zone is passed to the backend by startSignedIn; this way uses the SBP button rather
        // than the card's add button.
        WebView form = openTheBanksForm("+79990003366", "RUS_SBER", R.id.sbp_button);

        submit(shadowOf(form).getLastLoadedUrl(), "2200000000002222");

        FragmentPaymentsSettingsBinding binding = shown(PaymentsSettingsFragment.class).getBinding();
        waitFor("the added account", () -> activity.getString(R.string.sbp_method)
                .equals(binding.paymentWayItem.textView1.getText().toString()));
        // SBP accounts go to POST /api/v2/cards, not to the card's add_card endpoint.
        assertTrue(backend.signedRequests.get(token).contains("POST /api/v2/cards"));
    }

    /**
     * The main screen is recreated from its saved state, the map in it, while a kept payment
     * was still awaited: the map shows again, and the payment is followed again on the payments socket.
     */
    @Test
    public void aPaymentStillAwaitedIsFollowedAgainWhenTheAppIsBroughtBack() throws Exception {
        startSignedIn("+79990003377");
        // the app's own store of the awaited payment (one DataStore a file)
        Field store = MainPresenter.class.getDeclaredField("screenPaymentStateDataStorage");
        // setAccessible lets the reflective read succeed whatever the field's declared access.
        store.setAccessible(true);
        ScreenPaymentStateDataStorage kept = (ScreenPaymentStateDataStorage) store.get(activity.getPresenter());
        // runBlocking calls the suspending pushState from Java by passing its continuation, and
        // blocks until the state is stored, so it is saved before the recreate.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> kept.pushState("kept-request", continuation));

        // The activity field is replaced, so later shown() calls search the recreated activity's
        // fragments.
        activity = controller.recreate().get();

        shown(MapFragment.class);
        // The app must subscribe to PaymentsChannel again with request_id equal to the kept id.
        waitFor("the payment followed again", () -> backend.cable.subscriptions(token, "PaymentsChannel").stream()
                .anyMatch(subscription -> "kept-request".equals(subscription.param("request_id"))));
        // Checked after the re-subscription: the kept request id must then be empty.
        waitFor("the store cleared", () -> keptRequest(kept).isEmpty());
    }

    /**
     * Reads the first value of the store's state flow inside runBlocking and returns its request
     * id. InterruptedException is rethrown unchecked so the method can serve inside a
     * BooleanSupplier.
     */
    private static String keptRequest(ScreenPaymentStateDataStorage kept) {
        try {
            return ((ScreenStateModel) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> FlowKt.first(kept.getState(), continuation))).getRequestId();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private WebView openTheBanksForm(String phone, int way) {
        return openTheBanksForm(phone, "RUS", way);
    }

    /** Opens the payment methods, the payment ways sheet and there the way with this button. */
    private WebView openTheBanksForm(String phone, String zone, int way) {
        // startSignedIn ends on the map, so the drawer is ready to open.
        startSignedIn(phone, zone);
        openMenuItem(R.string.payment_methods);
        shown(PaymentsSettingsFragment.class).getBinding().addButton.performClick();
        PaymentWaysBottomSheetFragment sheet = shown(PaymentWaysBottomSheetFragment.class);
        FragmentPaymentWaysBinding ways = FragmentPaymentWaysBinding.bind(sheet.requireView());
        // The way buttons sit in listContainer, which becomes visible only after the ways load; a
        // click before that could miss.
        waitFor("the payment ways", () -> ways.listContainer.getVisibility() == View.VISIBLE);
        sheet.requireView().findViewById(way).performClick();

        WebView webView = shown(AddCardWebViewFragment.class).requireView().findViewById(R.id.web_view);
        waitFor("the bank's form", () -> shadowOf(webView).getLastLoadedUrl() != null);
        // The form must come from the backend's payments/form/ path; submit posts to this same
        // URL.
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith(backend.baseUrl() + "payments/form/"));
        return webView;
    }
}
