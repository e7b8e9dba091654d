package ru.sytetor.android.presentation.registration;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.R;
import ru.sytetor.android.presentation.courier.yandex.DisableProTariffFragment;
import ru.sytetor.android.presentation.main.DrawerMainActivity;
import ru.sytetor.android.presentation.profile.AppDriver;
import unnamed.MapFragment;

/** A courier is welcomed with the bonus balance once, and Continue shows the map; a former courier is told the PRO tariff is off. */
@RunWith(RobolectricTestRunner.class)
public class CourierStatesTest extends BackendTest {

    @Test
    public void courierIsWelcomedWithTheBalance() {
        String token = backend.addUser("79990007711");
        backend.setUserType(token, "yandex_eats_courier");
        DrawerMainActivity activity = AppDriver.start(token);

        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof CongratulationFragment);
        CongratulationFragment welcome = (CongratulationFragment) AppDriver.shown(activity);
        AppDriver.waitUntil(() -> welcome.getBinding().textTitle.length() > 0);
        // the balance comes from the remote settings: none fetched here, so 0
        assertEquals(activity.getString(R.string.popup_stabilization_reward_count, 0L),
                welcome.getBinding().textTitle.getText().toString());
        assertEquals(activity.getString(R.string.popup_stabilization_reward_description),
                welcome.getBinding().textMessage.getText().toString());

        welcome.getBinding().buttonContinue.performClick();
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof MapFragment);
    }

    @Test
    public void formerCourierIsToldTheProTariffIsOff() {
        // the app remembers a courier from an earlier session; the server says the user is none now
        RuntimeEnvironment.getApplication().getSharedPreferences("courier", Context.MODE_PRIVATE).edit()
                .putBoolean("courier_was_courier", true).commit();
        String token = backend.addUser("79990007722");
        DrawerMainActivity activity = AppDriver.start(token);
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof DisableProTariffFragment);
        DisableProTariffFragment info = (DisableProTariffFragment) AppDriver.shown(activity);
        assertEquals(activity.getString(R.string.cooperation_agreement) + " "
                + activity.getString(R.string.after_the_expiration_of_the_promotion),
                info.getBinding().textFirst.getText().toString());

        info.getBinding().toolbar.closeButton.performClick();
        AppDriver.waitUntil(() -> !info.isAdded());
    }
}
