package ru.sytetor.android.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.R;

/**
 * The start of a signed-in user: a user signed in (the access token where TokenManager keeps it)
 * starts the app; the drawer shows the profile the server returned and the user menu, and the
 * app's requests carry the token.
 */
@RunWith(RobolectricTestRunner.class)
public class SignedInStartTest extends BackendTest {

    @Test
    public void signedInStartShowsTheProfileAndTheUserMenu() throws Exception {
        String token = backend.addUser("+79990001122");
        RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
                .putString("access_token", token).commit();

        DrawerMainActivity activity = Robolectric.buildActivity(DrawerMainActivity.class).setup().get();
        activity.getBinding().drawerLayout.openDrawer(GravityCompat.START, false);
        TextView phone = activity.findViewById(R.id.header_email);
        RecyclerView menu = activity.getBinding().recyclerView;
        String bonuses = activity.getString(R.string.bonuses);
        // the profile and the user menu come from the server, on other threads
        for (int i = 0; i < 50 && !("+79990001122".contentEquals(phone.getText()) && bonuses.equals(firstItem(menu))); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }

        assertEquals("+79990001122", phone.getText().toString());
        assertEquals(View.VISIBLE, ((View) phone.getParent()).getVisibility());
        // the user menu (bonuses first, no subscription offered), not the guest's sign-in item
        assertEquals(bonuses, firstItem(menu));
        assertTrue(backend.signedRequests.get(token).contains("GET /users"));
    }

    private static String firstItem(RecyclerView menu) {
        View item = menu.getLayoutManager().findViewByPosition(0);
        return item == null ? null : ((TextView) item.findViewById(R.id.menuText1)).getText().toString();
    }
}
