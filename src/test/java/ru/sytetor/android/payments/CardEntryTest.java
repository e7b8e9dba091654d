/*
 * Checks card entry inside the app. Each test signs in a new user with a 150.0 debt, sets the
 * payment gateway's public key property to the backend's key, and waits for the map's debt card.
 * Its btnCancel opens UpdateCardFragment, where enter() fills the number, date and code and taps
 * continue. passThreeDs then does the browser's part on the bank's 3-D Secure page: it posts the
 * page's hidden form to the backend and hands the returned link to the WebView's client.
 * bankAccepts decides whether the backend accepts, and @After resets it and clears the key.
 */
package ru.sytetor.android.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import ru.sytetor.android.R;
import ru.sytetor.android.databinding.DebtCardBinding;
import ru.sytetor.android.databinding.FragmentNewCardBinding;
import ru.sytetor.android.presentation.main.DrawerMainActivity;
import ru.sytetor.android.presentation.payment.card.UpdateCardFragment;
import unnamed.ConfirmDialogFragment;
import unnamed.MapFragment;
import unnamed.ThreeDsFragment;

/**
 * From the map's debt card the user changes the card by entering it in the app: the card
 * goes to the server as the gateway's cryptogram, the bank's 3-D Secure page opens, and its answer
 * goes back to the server, which then keeps the card. A declined 3-D Secure shows the error and
 * keeps no card; a wrong card number sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CardEntryTest extends PaymentsTestSupport {
    private static final String KEY = "sytetor.key.merchantCloudsPaymentPublicId";

    /**
     * Resets after each test, so the declined test starts with a declining bank and a test never
     * inherits the key property.
     */
    @After
    public void bankDeclinesAgain() {
        backend.payments.bankAccepts = false;
        System.clearProperty(KEY);
    }

    @Test
    public void aCardEnteredInTheAppPassesThreeDsAndBecomesTheCard() throws Exception {
        backend.payments.bankAccepts = true;
        FragmentNewCardBinding form = openTheCardScreen("+79990004501");

        // The number is typed with spaces, as a user would.
        enter(form, "4111 1111 1111 1111");
        passThreeDs();

        // The backend keeps the card only after the 3-D Secure answer reaches post3ds.
        waitFor("the card on the server", () -> backend.payments.cardsOf(token).contains("1111"));
        List<String> sent = backend.signedRequests.get(token);
        assertTrue(sent.contains("POST /payments/add_card"));
        assertTrue(sent.contains("POST /payments/post3ds"));
    }

    @Test
    public void aDeclinedThreeDsShowsTheErrorAndKeepsNoCard() throws Exception {
        FragmentNewCardBinding form = openTheCardScreen("+79990004502");

        enter(form, "4111 1111 1111 1111");
        passThreeDs();

        // The error is found by the fragment tag "ErrorDialog" and must be a
        // ConfirmDialogFragment.
        waitFor("the error dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("ErrorDialog") instanceof ConfirmDialogFragment);
        assertTrue(backend.signedRequests.get(token).contains("POST /payments/post3ds"));
        assertTrue(backend.payments.cardsOf(token).isEmpty());
    }

    @Test
    public void aWrongCardNumberSendsNothing() throws Exception {
        FragmentNewCardBinding form = openTheCardScreen("+79990004503");

        // This differs from the accepted number only in its last digit, which makes it fail the
        // Luhn check the accepted number passes.
        enter(form, "4111 1111 1111 1112");
        // There is no event to wait for when nothing is sent, so a fixed sleep and one idle give
        // any background work time before checking that nothing arrived.
        Thread.sleep(600);
        idle();

        assertFalse(backend.signedRequests.get(token).contains("POST /payments/add_card"));
        // The entry form stays on screen.
        assertEquals(View.VISIBLE, form.getRoot().getVisibility());
    }

    /** A signed-in user who owes for a rent opens the card entry from the map's debt card. */
    private FragmentNewCardBinding openTheCardScreen(String phone) {
        // Set before the activity is built, to the backend's public key.
        System.setProperty(KEY, backend.cards.publicKey());
        token = backend.addUser(phone);
        // The debt is what makes the map show the debt card.
        backend.setDebt(token, 150.0);
        RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
                .putString("access_token", token).commit();
        activity = Robolectric.buildActivity(DrawerMainActivity.class).setup().get();
        shown(MapFragment.class);
        DebtCardBinding debt = DebtCardBinding.bind(activity.findViewById(R.id.debt_card));
        waitFor("the debt card", () -> debt.getRoot().getVisibility() == View.VISIBLE);
        // On the debt card, btnCancel is the button that leads to UpdateCardFragment, which the
        // next line waits for.
        debt.btnCancel.performClick();
        return FragmentNewCardBinding.bind(shown(UpdateCardFragment.class).requireView());
    }

    private static void enter(FragmentNewCardBinding form, String number) {
        form.etCardNumber.setText(number);
        form.etMonthYear.setText("1230");
        form.etPin.setText("123");
        // "1230" typed into the month and year field must show as "12/30", so the field's
        // formatting is checked before continuing.
        assertEquals("12/30", form.etMonthYear.getText().toString());
        form.btnContinue.performClick();
        idle();
    }

    /** What the browser does on the bank's 3-D Secure page that the dialog opens. */
    private void passThreeDs() throws IOException {
        // The 3-D Secure dialog is ThreeDsFragment; its WebView receives the bank's page.
        WebView page = shown(ThreeDsFragment.class).requireView().findViewById(R.id.web_view);
        // The page arrives through loadDataWithBaseURL, not loadUrl, so that is the call the
        // shadow is polled for.
        waitFor("the bank's page", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(page).getLastLoadDataWithBaseURL();
        assertEquals(backend.baseUrl() + "payments/acs", loaded.baseUrl);
        StringBuilder fields = new StringBuilder();
        // Collects each name and value attribute pair from the page's HTML into a url-encoded form
        // body; only values are encoded, since the names match only word characters.
        Matcher input = Pattern.compile("name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(loaded.data);
        while (input.find()) {
            fields.append(fields.length() == 0 ? "" : "&").append(input.group(1)).append('=')
                    .append(URLEncoder.encode(input.group(2), StandardCharsets.UTF_8));
        }
        // Posts to the page's base URL, as the browser would submit the form.
        String back = post(loaded.baseUrl, fields.toString());
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(back);
        // The backend's reply must contain a link; the assertion message is the whole reply, to
        // show what came back instead.
        assertTrue(back, link.find());
        // The link goes to the WebView client as if the page had navigated to it; true means the
        // client took over that navigation, which carries the answer back into the app.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link.group(1)));
        idle();
    }

    /**
     * Sends a url-encoded POST, requires a 200 response, and returns the response body decoded as
     * UTF-8.
     */
    private static String post(String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Try-with-resources closes the body before the response code is read, which completes the
        // request.
        try (OutputStream body = connection.getOutputStream()) {
            body.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        try (InputStream page = connection.getInputStream()) {
            return new String(page.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
