package ru.sytetor.android.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.sytetor.android.R;
import ru.sytetor.android.databinding.FragmentPaymentWaysBinding;
import ru.sytetor.android.databinding.FragmentPaymentsSettingsBinding;
import ru.sytetor.android.payments.payment_ways.PaymentWaysBottomSheetFragment;
import ru.sytetor.android.presentation.modal.payment.PaymentsSettingsFragment;

/**
 * The drawer's payment methods item shows the user's payment method (GET
 * users/cards), and its button opens the payment ways sheet with the ways of the user's zone.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsTest extends PaymentsTestSupport {

    @Test
    public void paymentMethodsShowTheCardAndOpenThePaymentWays() throws Exception {
        startSignedIn("+79990002233");
        openMenuItem(R.string.payment_methods);

        PaymentsSettingsFragment screen = shown(PaymentsSettingsFragment.class);
        FragmentPaymentsSettingsBinding binding = screen.getBinding();
        // no card yet: the prompt to add one
        waitFor("the add prompt", () -> binding.subtitleView.getVisibility() == View.VISIBLE
                && activity.getString(R.string.payments_settings_add).equals(binding.addButton.getText().toString()));
        assertTrue(backend.signedRequests.get(token).contains("GET /users/cards"));

        binding.addButton.performClick();
        PaymentWaysBottomSheetFragment sheet = shown(PaymentWaysBottomSheetFragment.class);
        FragmentPaymentWaysBinding ways = FragmentPaymentWaysBinding.bind(sheet.requireView());
        waitFor("the payment ways", () -> ways.listContainer.getVisibility() == View.VISIBLE);
        // adding a first card (RUS zone): the bank card; SberPay and SBP are not offered there
        assertEquals(activity.getString(R.string.screen_subscription_title_new_card), ways.titleView.getText().toString());
        assertEquals(View.VISIBLE, ways.addButton.getVisibility());
        assertEquals(View.GONE, ways.saveButton.getVisibility());
        assertEquals(View.GONE, ways.sbpButton.getVisibility());
    }
}
