package ru.sytetor.android.presentation.bonus;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.R;
import ru.sytetor.android.databinding.FragmentBonusInformationNewBinding;
import ru.sytetor.android.presentation.bonus.modal.BonusInfoFragment;
import ru.sytetor.android.presentation.main.DrawerMainActivity;
import ru.sytetor.android.presentation.profile.AppDriver;

import unnamed.BonusFragment;
import unnamed.BonusInfoFragmentFactory;
import unnamed.MapFragment;

/**
 * The bonus info after the first rent. The release screen opens it once the order turns
 * active; the test opens it through the app's router as that screen does. Its button opens the
 * bonus screen over the station number.
 */
@RunWith(RobolectricTestRunner.class)
public class BonusInfoTest extends BackendTest {
    @Test
    public void theButtonOpensTheBonusScreen() throws Exception {
        DrawerMainActivity activity = AppDriver.start(backend.addUser("+79990007302"));
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof MapFragment);

        AppDriver.router(activity).navigateTo(new BonusInfoFragmentFactory());
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof BonusInfoFragment
                && AppDriver.shown(activity).getView() != null);
        FragmentBonusInformationNewBinding info = FragmentBonusInformationNewBinding.bind(AppDriver.shown(activity).requireView());
        assertEquals(activity.getString(R.string.bonus_info_title), info.titleText.getText().toString());
        assertEquals(activity.getString(R.string.label_details), info.button.getText().toString());
        info.button.performClick();
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof BonusFragment);
    }
}
