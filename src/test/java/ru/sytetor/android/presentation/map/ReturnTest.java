/*
 * Signs in a user with one active order, sets the remote scan mode to manual, and checks that
 * pressing Return on the rent card leads to PowerBankNumberFragment. The list has no row to click
 * until it is measured and laid out by hand. The local await pairs the base class's polling with a
 * fragment lookup through nested managers.
 */
package ru.sytetor.android.presentation.map;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.sytetor.android.R;
import unnamed.PowerBankNumberFragment;

/** Returning a power bank from the rent card on the map. */
@RunWith(RobolectricTestRunner.class)
public class ReturnTest extends MapTest {

    /** Return on the rent card opens the number screen (the scan mode) to return it. */
    @Test
    public void returnOnTheRentCardOpensTheNumberScreen() throws Exception {
        String token = backend.addUser("+79990003802");
        backend.activeOrders.addActiveOrder(token, "PB-3802", "POWERBANK");
        RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
                .putString("access_token", token).commit();
        start();
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // setDefaultsAsync completes later, so await below polls until getString returns the new
        // value.
        config.setDefaultsAsync(Map.of("scan_mode", "manual"));
        await(() -> config.getString("scan_mode").equals("manual"));

        RecyclerView rents = activity.findViewById(R.id.vpTab);
        await(() -> rents.getAdapter() != null && rents.getAdapter().getItemCount() == 1);
        // the rent's card as the screen lays it out
        rents.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // Measuring at 1080 wide and at most 1920 high, then laying out at the measured height,
        // makes the list create its first row, which findViewById needs.
        rents.layout(0, 0, 1080, rents.getMeasuredHeight());
        rents.getChildAt(0).findViewById(R.id.itemRentReturn).performClick();

        assertNotNull(await(PowerBankNumberFragment.class));
    }

    /**
     * Returns null if the fragment never appears, leaving the failure to the caller's
     * assertNotNull.
     */
    private <T extends Fragment> T await(Class<T> type) throws InterruptedException {
        await(() -> find(activity.getSupportFragmentManager(), type) != null);
        return find(activity.getSupportFragmentManager(), type);
    }
}
