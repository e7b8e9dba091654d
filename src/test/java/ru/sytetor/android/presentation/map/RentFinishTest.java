package ru.sytetor.android.presentation.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.sytetor.android.databinding.FragmentSuccessFinishBinding;
import ru.sytetor.android.presentation.orderfinish.SuccessFinishFragment;
import ru.sytetor.android.presentation.review.ReviewFragment;

/** After the power bank is returned: the thank-you screen and its way to the review. */
@RunWith(RobolectricTestRunner.class)
public class RentFinishTest extends MapTest {
    private String token;

    /** A finished rent opens the thank-you screen, which asks for a rating; "no" opens the review. */
    @Test
    public void aFinishedRentThanksAndANegativeRatingOpensTheReview() throws Exception {
        int order = startWithRent("+79990004001");
        backend.orders.setStatus(token, order, "finished", null);

        SuccessFinishFragment thanks = await(SuccessFinishFragment.class);
        await(() -> thanks.getView() != null
                && FragmentSuccessFinishBinding.bind(thanks.requireView()).reviewItem.getRoot().getVisibility() == View.VISIBLE);
        FragmentSuccessFinishBinding binding = FragmentSuccessFinishBinding.bind(thanks.requireView());
        assertEquals(View.GONE, binding.leftLayout.getVisibility());

        binding.reviewItem.btNoReview.performClick();
        assertNotNull(await(ReviewFragment.class));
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
