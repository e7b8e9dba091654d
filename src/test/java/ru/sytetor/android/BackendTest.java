package ru.sytetor.android;

import android.app.Application;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.IBinder;

import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.sessions.SessionLifecycleService;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import ru.sytetor.backend.Backend;
import ru.sytetor.device.AndroidKeyStoreStandIn;

/**
 * Base of the tests that run the app: the backend stand-in, on the address that the build's
 * setting gives the app (sytetor.baseUrl).
 */
public abstract class BackendTest {
    protected static final Backend backend = Backend.shared();

    /** The device's Android Keystore, which a JVM lacks (its stand-in), before the app starts. */
    @BeforeClass
    public static void androidKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    /**
     * Crashlytics hands an uncaught exception to the handler that came before it, or else ends the
     * process: with one before it, work left over from an earlier test on another thread fails no
     * more than that thread, and the run goes on (the exception is printed).
     */
    @BeforeClass
    public static void uncaughtExceptionHandler() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        }
    }

    /**
     * Robolectric runs no bound service and connects binds with a null binder: the app's Firebase
     * Sessions (bound while the app starts) then sends to null on its thread and Crashlytics ends the
     * process. Host its lifecycle service, for the binds made and to come.
     */
    @Before
    public void hostFirebaseSessionsService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, SessionLifecycleService.class);
        IBinder binder = Robolectric.buildService(SessionLifecycleService.class, intent).create().get().onBind(intent);
        ShadowApplication shadow = Shadows.shadowOf(app);
        shadow.setComponentNameAndServiceForBindService(intent.getComponent(), binder);
        for (ServiceConnection connection : shadow.getBoundServiceConnections()) {
            connection.onServiceConnected(intent.getComponent(), binder);
        }
    }

    /** The backend lives as long as the test process: the next test adds the stations it shows. */
    @After
    public void closeTheStations() {
        backend.stations.all().forEach(backend.stations::remove);
    }

    /** The device is online (the app's error handlers check it before they show the server's error). */
    protected static void online() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** The next test starts the app again in this process, and the app sets up WorkManager. */
    @After
    public void releaseWorkManager() {
        WorkManagerImpl.setDelegate(null);
    }
}
