package ru.sytetor.android.presentation.profile;

import static org.junit.Assert.assertTrue;

import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.presentation.main.DrawerMainActivity;
import ru.sytetor.android.presentation.technical.TechnicalSupportFragment;

import unnamed.MapFragment;

/**
 * While the server is under maintenance its 502 answers take the app to the maintenance
 * screen, which polls the status every 5 s (on Robolectric's clock) and returns to the map once
 * the server is up.
 */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest extends BackendTest {

    @Before
    public void timersOnTheMainLooper() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> AndroidSchedulers.mainThread());
    }

    @After
    public void serverUp() {
        backend.profile.maintenance = false;
        RxJavaPlugins.reset();
    }

    @Test
    public void badGatewayShowsTheMaintenanceScreenUntilTheServerIsUp() {
        backend.profile.maintenance = true;
        DrawerMainActivity activity = AppDriver.startSignedIn(backend, "79990005566");

        // each 502 (the status polls' too) shows the screen again, as a new fragment
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof TechnicalSupportFragment && AppDriver.shown(activity).getView() != null
                && ((TechnicalSupportFragment) AppDriver.shown(activity)).getBinding().btGoYandex.getVisibility() == View.VISIBLE);
        int polls = statusRequests();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        AppDriver.waitUntil(() -> statusRequests() > polls);
        assertTrue(AppDriver.shown(activity) instanceof TechnicalSupportFragment);

        backend.profile.maintenance = false;
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof MapFragment);
    }

    private static int statusRequests() {
        return (int) backend.requests.stream().filter("GET /status"::equals).count();
    }
}
