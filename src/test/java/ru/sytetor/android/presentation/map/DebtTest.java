package ru.sytetor.android.presentation.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.sytetor.android.R;
import ru.sytetor.android.databinding.DebtCardBinding;

/**
 * Job 27: a user who owes for a past rent sees the debt over the map and pays it from there; the
 * card goes once the server has the debt repaid.
 */
@RunWith(RobolectricTestRunner.class)
public class DebtTest extends MapTest {

    @Test
    public void theDebtIsShownAndPaidFromTheMap() throws Exception {
        String token = backend.addUser("+79990004466");
        backend.setDebt(token, 150.0);
        RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
                .putString("access_token", token).commit();
        start();
        DebtCardBinding debt = DebtCardBinding.bind(activity.findViewById(R.id.debt_card));
        await(() -> debt.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, debt.getRoot().getVisibility());
        assertTrue(debt.txtMoney.getText().toString(), debt.txtMoney.getText().toString().endsWith(" 150.0"));

        debt.btnAdd.performClick();
        await(() -> debt.getRoot().getVisibility() == View.GONE);
        assertTrue(backend.signedRequests.getOrDefault(token, List.of()).contains("POST /users/debt_repay"));
        assertEquals(View.GONE, debt.getRoot().getVisibility());
    }
}
