package ru.sytetor.android.presentation.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.sytetor.android.R;
import ru.sytetor.android.databinding.FragmentReviewBinding;
import ru.sytetor.android.databinding.FragmentShowErrorStatusBinding;
import ru.sytetor.android.presentation.payment.error.ShowErrorStatusFragment;
import ru.sytetor.android.presentation.review.ReviewFragment;
import ru.sytetor.android.presentation.support.SupportBottomDialogFragment;
import unnamed.ConfirmDialogFragment;

/**
 * What follows a rent on the map, as the server moves the user's order on the orders socket: the
 * station kept the returned power bank, the rent was paid and the user writes a review.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterRentTest extends MapTest {
    private String token;

    /**
     * The station kept the power bank being returned: the map opens the return error page
     * (the error status page of a failed take or return), whose help item opens the support sheet.
     */
    @Test
    public void aSwallowedPowerBankOpensTheReturnErrorPage() throws Exception {
        int order = startWithRent("+79990003801");
        backend.orders.setStatus(token, order, "swallow_charger", null);

        ShowErrorStatusFragment page = await(ShowErrorStatusFragment.class);
        await(() -> page.getView() != null);
        FragmentShowErrorStatusBinding.bind(page.requireView()).toolbar.getMenu().performIdentifierAction(R.id.action_help, 0);
        assertNotNull(await(SupportBottomDialogFragment.class));
    }

    /** A paid rent opens the review; the review typed in reaches the server with the user's phone. */
    @Test
    public void aPaidRentAsksForAReviewAndSendsIt() throws Exception {
        int order = startWithRent("+79990004101");
        backend.orders.setStatus(token, order, "paid", null);
        FragmentReviewBinding review = FragmentReviewBinding.bind(await(ReviewFragment.class).requireView());

        review.inputField.setText("  The power bank was empty  ");
        review.secondaryButton.performClick();
        ConfirmDialogFragment dialog = await(ConfirmDialogFragment.class);

        assertEquals(1, backend.orders.reviews.stream().filter(sent -> sent.get("phone").getAsString().equals("+79990004101")
                && sent.get("review").getAsString().equals("The power bank was empty")).count());
        assertEquals(activity.getString(R.string.review_sent_success), dialog.requireArguments().getString("MESSAGE"));
    }

    /** The review's error path: an empty review is refused by the server, and the screen says it failed. */
    @Test
    public void anEmptyReviewIsRefused() throws Exception {
        int order = startWithRent("+79990004102");
        backend.orders.setStatus(token, order, "paid", null);
        FragmentReviewBinding review = FragmentReviewBinding.bind(await(ReviewFragment.class).requireView());

        review.inputField.setText("   ");
        review.secondaryButton.performClick();
        ConfirmDialogFragment dialog = await(ConfirmDialogFragment.class);

        assertTrue(backend.requests.contains("POST /fhgkd0c55jwjjyngwnfflff9f94gc4yr"));
        assertTrue(backend.orders.reviews.stream().noneMatch(sent -> sent.get("phone").getAsString().equals("+79990004102")));
        assertTrue(dialog.requireArguments().getString("MESSAGE").contains("422"));
    }

    /** Starts the app signed in as a new user who has a power bank taken; returns the order's id. */
    private int startWithRent(String phone) throws InterruptedException {
        token = backend.addUser(phone);
        int order = backend.activeOrders.addActiveOrder(token, "PB-" + phone.substring(8), "POWERBANK");
        RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
                .putString("access_token", token).commit();
        start();
        await(() -> !backend.signedRequests.getOrDefault(token, java.util.List.of()).isEmpty());
        return order;
    }

    private <T extends Fragment> T await(Class<T> type) throws InterruptedException {
        await(() -> find(activity.getSupportFragmentManager(), type) != null);
        return find(activity.getSupportFragmentManager(), type);
    }
}
