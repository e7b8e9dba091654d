package ru.sytetor.android.presentation.profile;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.github.terrakok.cicerone.Router;

import ru.sytetor.android.R;
import ru.sytetor.android.presentation.main.DrawerMainActivity;
import ru.sytetor.backend.Backend;

/** Starts the app as Android does and moves through it as a user would: the drawer, its items. */
public final class AppDriver {
    private AppDriver() {
    }

    /** Starts the app signed in as the user with this access token (null: a guest). */
    public static DrawerMainActivity start(String accessToken) {
        // with a messenger on the phone a guest is offered the sign-in choice over the map
        android.content.pm.PackageInfo telegram = new android.content.pm.PackageInfo();
        telegram.packageName = "org.telegram.messenger";
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(telegram);
        if (accessToken != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
                    .putString("access_token", accessToken).commit();
        }
        DrawerMainActivity activity = Robolectric.buildActivity(DrawerMainActivity.class).setup().get();
        // past the splash: the map opens after it
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        return activity;
    }

    /** Starts the app signed in as a new user with this phone. */
    public static DrawerMainActivity startSignedIn(Backend backend, String phone) {
        return start(backend.addUser(phone));
    }

    /** Opens the drawer and taps the item with this title, once the menu shows it. */
    public static void openMenuItem(DrawerMainActivity activity, int title) {
        activity.getBinding().drawerLayout.openDrawer(GravityCompat.START, false);
        RecyclerView menu = activity.getBinding().recyclerView;
        String text = activity.getString(title);
        waitUntil(() -> item(menu, text) != null);
        item(menu, text).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static View item(RecyclerView menu, String text) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            TextView title = child.findViewById(R.id.menuText1);
            if (title != null && text.equals(title.getText().toString())) {
                return child;
            }
        }
        return null;
    }

    /** The app's router, as the main screen's presenter holds it (for screens that only other screens open). */
    public static Router router(DrawerMainActivity activity) throws Exception {
        java.lang.reflect.Field field = activity.presenter.getClass().getDeclaredField("router");
        field.setAccessible(true);
        return (Router) field.get(activity.presenter);
    }

    /** The fragment shown in the main container. */
    public static Fragment shown(DrawerMainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("the app did not get there in time", condition.getAsBoolean());
    }

    /** The texts of the views a list shows, in order. */
    public static String texts(RecyclerView list) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), texts);
        }
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
