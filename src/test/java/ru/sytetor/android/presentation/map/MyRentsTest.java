/*
 * Puts one active power bank order for a new user on the backend, starts the map screen signed in
 * as that user, and checks that the rents list holds exactly that one rent, with its title and
 * machine type.
 */
package ru.sytetor.android.presentation.map;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ru.sytetor.android.R;
import unnamed.MachineType;
import unnamed.RentAdapter;
import unnamed.RentUiModel;

/**
 * A user with a power bank taken sees the rent as a card over the map, from the orders
 * socket (ActiveOrdersChannel).
 */
@RunWith(RobolectricTestRunner.class)
public class MyRentsTest extends MapTest {

    @Test
    public void anActiveRentShowsAsACardOnTheMap() throws Exception {
        String token = backend.addUser("+79990005577");
        backend.activeOrders.addActiveOrder(token, "PB-0042", "POWERBANK");
        // The token is committed before start, so the app starts signed in as the user whose order
        // the backend holds.
        RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
                .putString("access_token", token).commit();
        start();
        RecyclerView rents = activity.findViewById(R.id.vpTab);
        // The adapter may be set or filled only later, so both are checked; await returns after
        // its rounds either way, and the assertion below decides.
        await(() -> rents.getAdapter() != null && rents.getAdapter().getItemCount() == 1);

        assertEquals(1, rents.getAdapter().getItemCount());
        RentUiModel rent = ((RentAdapter) rents.getAdapter()).getCurrentList().get(0);
        assertEquals("PB-0042", rent.getTitle());
        assertEquals(List.of(new MachineType("POWERBANK")), rent.getMachineTypes());
    }
}
