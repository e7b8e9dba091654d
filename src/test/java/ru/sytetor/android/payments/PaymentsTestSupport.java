package ru.sytetor.android.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.R;
import ru.sytetor.android.presentation.main.DrawerMainActivity;
import unnamed.MapFragment;

/** The payment jobs' tests: a signed-in user starts the app and goes to the payment screens. */
public abstract class PaymentsTestSupport extends BackendTest {
    protected String token;
    protected ActivityController<DrawerMainActivity> controller;
    protected DrawerMainActivity activity;

    /** Starts the app signed in as a new user (as SignedInStartTest does). */
    protected void startSignedIn(String phone) {
        startSignedIn(phone, "RUS");
    }

    /** Starts the app signed in as a new user of this payment zone. */
    protected void startSignedIn(String phone, String zone) {
        token = backend.addUser(phone);
        backend.setZone(token, zone);
        RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
                .putString("access_token", token).commit();
        controller = Robolectric.buildActivity(DrawerMainActivity.class).setup();
        activity = controller.get();
        // the splash, then the map
        shown(MapFragment.class);
    }

    /** Taps the drawer's subscription item once the app knows the user's subscription (SubscribeManager's status): before that it opens nothing. */
    protected void openTheSubscriptionItem() {
        waitFor("the subscription's state", () -> activity.getSharedPreferences("subscriptions", Context.MODE_PRIVATE)
                .getString("is_subscription_status", null) != null);
        openMenuItem(R.string.subscription);
    }

    /** Opens the drawer and taps its item with this title. */
    protected void openMenuItem(int title) {
        activity.getBinding().drawerLayout.openDrawer(GravityCompat.START, false);
        RecyclerView menu = activity.getBinding().recyclerView;
        String text = activity.getString(title);
        View[] item = new View[1];
        waitFor("the menu item " + text, () -> {
            for (int i = 0; menu.getAdapter() != null && i < menu.getAdapter().getItemCount(); i++) {
                menu.scrollToPosition(i);
                menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                menu.layout(0, 0, 1080, 1920);
                View view = menu.getLayoutManager().findViewByPosition(i);
                if (view != null && text.equals(((TextView) view.findViewById(R.id.menuText1)).getText().toString())) {
                    item[0] = view;
                    return true;
                }
            }
            return false;
        });
        item[0].performClick();
        idle();
    }

    /** The fragment of this class shown in the activity or inside one of its fragments. */
    protected <T extends Fragment> T shown(Class<T> type) {
        T[] found = (T[]) new Fragment[1];
        waitFor(type.getSimpleName() + " among " + describe(activity.getSupportFragmentManager()),
                () -> (found[0] = find(activity.getSupportFragmentManager(), type)) != null && found[0].getView() != null);
        return found[0];
    }

    private static String describe(FragmentManager manager) {
        StringBuilder shown = new StringBuilder("[");
        for (Fragment fragment : manager.getFragments()) {
            shown.append(fragment.getClass().getSimpleName()).append(describe(fragment.getChildFragmentManager())).append(' ');
        }
        return shown.append(']').toString();
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (the app works on other threads too). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("waited in vain for " + what);
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** What the bank's page sends when the user enters the card there. */
    protected static void submit(String formUrl, String cardNumber) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(formUrl).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream body = connection.getOutputStream()) {
            body.write(("card_number=" + cardNumber).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }
}
