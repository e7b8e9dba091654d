/*
 * Android Service that exposes an androidx Lifecycle through a ServiceLifecycleDispatcher,
 * notifying the dispatcher before the superclass callback for create, bind, start and destroy.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A Service is an {@link LifecycleOwner2}. It provides notifications on creation and destruction of
 * service and a call to {@link android.app.Service#onStartCommand(Intent, int, int)} or
 * {@link android.app.Service#onStart(Intent, int)}.
 */
public class LifecycleService extends Service implements LifecycleOwner2 {

    public LifecycleService() {
        super();
    }

    @Override
    public androidx.lifecycle.Lifecycle getLifecycle() {
        return lifecycleRegistry.getLifecycle();
    }

    /**
     * Field initializers run during construction, before any Service callback, so getLifecycle is
     * usable from onCreate on.
     */
    private final androidx.lifecycle.ServiceLifecycleDispatcher lifecycleRegistry =
            new androidx.lifecycle.ServiceLifecycleDispatcher(this);

    @Override
    public IBinder onBind(final Intent intent) {
        Checks.checkNotNullParameter(intent,"intent");

        lifecycleRegistry.onServicePreSuperOnBind();
        // Returns null, so a client binding to this service receives no IBinder.
        return null;
    }


    @Override
    public void onCreate() {
        lifecycleRegistry.onServicePreSuperOnCreate();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        lifecycleRegistry.onServicePreSuperOnDestroy();
        super.onDestroy();
    }

    /**
     * Does not call the dispatcher itself: the default Service.onStartCommand calls onStart, which
     * dispatches the start event, so an override of onStart that skips it loses that event.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(
                intent,
                flags,
                startId);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        lifecycleRegistry.onServicePreSuperOnStart();

        super.onStart(
                intent,
                startId);
    }
}
