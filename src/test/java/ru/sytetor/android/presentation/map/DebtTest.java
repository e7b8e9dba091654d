package ru.sytetor.android.presentation.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.sytetor.android.R;
import ru.sytetor.android.databinding.DebtCardBinding;

/**
 * A user who owes for a past rent sees the debt over the map and pays it from there by the
 * zone's payment API (users/debt_repay, or api/v2/user/pay_debt with the bank's answer on the
 * payments socket); the card goes once the server has the debt repaid.
 */
@RunWith(RobolectricTestRunner.class)
public class DebtTest extends MapTest {

    @After
    public void theBankDeclinesAgain() {
        backend.payments.bankAccepts = false;
    }

    @Test
    public void theDebtIsShownAndPaidFromTheMap() throws Exception {
        String token = backend.addUser("+79990004466");
        DebtCardBinding debt = debtCard(token);
        assertTrue(debt.txtMoney.getText().toString(), debt.txtMoney.getText().toString().endsWith(" 150.0"));

        backend.payments.bankAccepts = true;
        debt.btnAdd.performClick();
        await(() -> debt.getRoot().getVisibility() == View.GONE);
        assertTrue(backend.signedRequests.getOrDefault(token, List.of()).contains("POST /users/debt_repay"));
        assertEquals(View.GONE, debt.getRoot().getVisibility());
    }

    @Test
    public void aDebtInAnApiV2ZoneIsPaidThroughThePaymentsSocket() throws Exception {
        String token = backend.addUser("+79990004467");
        backend.setZone(token, "RUS_SBER");
        DebtCardBinding debt = debtCard(token);
        List<String> requests = backend.signedRequests.get(token);

        // the bank declines: the debt is still owed when the user comes back to the map
        debt.btnAdd.performClick();
        await(() -> requests.contains("POST /api/v2/user/pay_debt"));
        controller.pause().resume();
        await(() -> debt.getRoot().getVisibility() == View.VISIBLE);
        assertTrue(debt.txtMoney.getText().toString(), debt.txtMoney.getText().toString().endsWith(" 150.0"));

        // the bank accepts: on the socket's success the app reloads the user, and the map shows no debt
        backend.payments.bankAccepts = true;
        debt.btnAdd.performClick();
        await(() -> Collections.frequency(requests, "POST /api/v2/user/pay_debt") == 2
                && requests.lastIndexOf("GET /users") > requests.lastIndexOf("POST /api/v2/user/pay_debt"));
        settle();
        controller.pause().resume();
        settle();
        assertEquals(View.GONE, debt.getRoot().getVisibility());
        assertTrue(requests.lastIndexOf("GET /users") > requests.lastIndexOf("POST /api/v2/user/pay_debt"));
        assertFalse(requests.contains("POST /users/debt_repay"));
    }

    /** Gives the app's own threads (the stored profile, the debt check) a moment of real time. */
    private static void settle() throws InterruptedException {
        long until = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > until);
    }

    /** The map of a signed-in user with a card who owes 150: its debt card, once shown. */
    private DebtCardBinding debtCard(String token) throws Exception {
        backend.take.addCard(token, "4242");
        backend.setDebt(token, 150.0);
        RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
                .putString("access_token", token).commit();
        start();
        DebtCardBinding debt = DebtCardBinding.bind(activity.findViewById(R.id.debt_card));
        await(() -> debt.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, debt.getRoot().getVisibility());
        return debt;
    }
}
