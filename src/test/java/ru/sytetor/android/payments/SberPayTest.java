package ru.sytetor.android.payments;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.sytetor.android.R;
import ru.sytetor.android.databinding.FragmentPaymentWaysBinding;
import ru.sytetor.android.payments.payment_ways.PaymentWaysBottomSheetFragment;
import ru.sytetor.android.presentation.modal.payment.PaymentsSettingsFragment;

/**
 * In the Sber zone the payment ways sheet asks the SberPay SDK whether SberPay can link a
 * card; the SDK here is never ready, so the sheet offers the card and SBP but not SberPay.
 */
@RunWith(RobolectricTestRunner.class)
public class SberPayTest extends PaymentsTestSupport {

    @Test
    public void sberPayIsNotOfferedWhileTheSdkIsNotReady() {
        startSignedIn("+79990004455", "RUS_SBER");
        openMenuItem(R.string.payment_methods);
        shown(PaymentsSettingsFragment.class).getBinding().addButton.performClick();
        PaymentWaysBottomSheetFragment sheet = shown(PaymentWaysBottomSheetFragment.class);
        FragmentPaymentWaysBinding ways = FragmentPaymentWaysBinding.bind(sheet.requireView());
        waitFor("the payment ways", () -> ways.listContainer.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, ways.addButton.getVisibility());
        assertEquals(View.VISIBLE, ways.sbpButton.getVisibility());
        assertEquals(View.GONE, ways.saveButton.getVisibility());
    }
}
