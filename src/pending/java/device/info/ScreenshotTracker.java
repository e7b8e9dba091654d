/*
 * Counts screenshots in a process-wide atomic counter and reports the count as a metric. start
 * must succeed before collect returns a value; it checks a permission, resets the counter and
 * picks one detection path by API level. From API 34, a lifecycle listener registers a capture
 * callback on each activity as it starts and removes it when the activity stops. Older versions
 * instead use two file observers that count files created in the Screenshots folders under
 * Pictures and DCIM. All state is static, so every instance shares one counter.
 */
package device.info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileObserver;

import java.io.File;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.MetricName;
import unnamed.PermissionChecker;
import unnamed.PermissionType;

public class ScreenshotTracker extends CollectedValue<Integer>
{
    /**
     * Incremented from observer and callback threads, so it is atomic.
     */
    private static final AtomicInteger screenshotCount = new AtomicInteger(0);
    /**
     * Held in static fields so the observers stay reachable, because a FileObserver that is
     * garbage collected stops delivering events.
     */
    private static FileObserver picturesObserver;
    private static FileObserver dcimObserver;
    /**
     * Created lazily on the first registration and reused for every activity.
     */
    private static Activity.ScreenCaptureCallback screenCaptureCallback;
    /**
     * Volatile so that collect, which is not synchronized, sees the flag set by start on another
     * thread.
     */
    private static volatile boolean initialized = false;
    /**
     * Activities that currently hold the callback, guarded by the class lock shared by register
     * and unregister.
     */
    private static final HashSet<Activity> capturingActivities = new HashSet<>();

    ScreenshotTracker()
    {
        super(MetricName.ScreenshotCounter);
    }

    // Counts files created in the screenshot folders below Pictures and DCIM
    private static void startDirectoryObservers()
    {
        if (picturesObserver == null || dcimObserver == null)
        {
            final File picturesRoot, dcimRoot;
            // DIRECTORY_SCREENSHOTS and the File-taking FileObserver constructor exist from API
            // 29. Older versions use the literal folder name with the String-path constructor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            {
                picturesRoot = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + Environment.DIRECTORY_SCREENSHOTS + File.separator);
                dcimRoot = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + Environment.DIRECTORY_SCREENSHOTS + File.separator);
                // Only CREATE events are watched, and watching is not recursive. Each created file
                // counts as one screenshot whatever its name or type.
                picturesObserver = new FileObserver(picturesRoot, FileObserver.CREATE)
                {
                    @Override
                    public void onEvent(final int event, final String path)
                    {
                        screenshotCount.getAndIncrement();
                    }
                };
                dcimObserver = new FileObserver(dcimRoot, FileObserver.CREATE)
                {
                    @Override
                    public void onEvent(final int event, final String path)
                    {
                        screenshotCount.getAndIncrement();
                    }
                };
            }
            else
            {
                // noinspection deprecation
                final String picturesPath =
                        Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "Screenshots" + File.separator;
                // noinspection deprecation
                final String dcimPath =
                        Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Screenshots" + File.separator;
                picturesObserver = new FileObserver(picturesPath, FileObserver.CREATE)
                {
                    @Override
                    public void onEvent(final int event, final String path)
                    {
                        screenshotCount.getAndIncrement();
                    }
                };
                dcimObserver = new FileObserver(dcimPath, FileObserver.CREATE)
                {
                    @Override
                    public void onEvent(final int event, final String path)
                    {
                        screenshotCount.getAndIncrement();
                    }
                };
            }

            // Events that occur before watching starts are not counted.
            picturesObserver.startWatching();
            dcimObserver.startWatching();
        }
    }

    /**
     * Attaches the shared callback to an activity, with delivery on its main executor. It also
     * records the activity so that the stop handler can detach it.
     */
    synchronized private static void registerCaptureCallback(final Activity act)
    {
        if (screenCaptureCallback == null)
        {
        screenCaptureCallback = new Activity.ScreenCaptureCallback()
        {
            @Override
            public void onScreenCaptured()
            {
                screenshotCount.getAndIncrement();
            }
        };
        }

        act.registerScreenCaptureCallback(act.getMainExecutor(), screenCaptureCallback);
        capturingActivities.add(act);
    }

    /**
     * Runs only once per process: after a successful call, later calls return at once, even with
     * another context. If the permission check throws, initialized stays false and a later call
     * tries again.
     */
    public synchronized static void start(final Context ctx) throws PermissionNotGrantedException
    {
        if (initialized)
        {
            return;
        }
        
        checkPermissions(ctx);

        // Counting starts from zero at the first successful start.
        screenshotCount.set(0);

        // Exactly one path runs. On API 34 and later the folder observers are never started.
        if (isScreenCaptureDetectable())
        {
            // Only activities started after this registration receive the callback. An activity
            // that is already started is covered from its next start.
            registerLifecycleCallbacks(ctx);
        }
        else
        {
            startDirectoryObservers();
        }

        initialized = true;
    }

    /**
     * Detaches only activities recorded by register, so a stop without a matching registration
     * does nothing.
     */
    synchronized private static void unregisterCaptureCallback(final Activity act)
    {
        if (capturingActivities.remove(act))
        {
            act.unregisterScreenCaptureCallback(screenCaptureCallback);
        }
    }

    /**
     * Ties each activity's capture callback to its window between started and stopped. All other
     * lifecycle events are ignored.
     */
    private static final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks()
    {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState)
        {
        }

        @Override
        public void onActivityStarted(Activity activity)
        {
            ScreenshotTracker.registerCaptureCallback(activity);
        }

        @Override
        public void onActivityResumed(Activity activity)
        {
        }

        @Override
        public void onActivityPaused(Activity activity)
        {
        }

        @Override
        public void onActivityStopped(Activity activity)
        {
            ScreenshotTracker.unregisterCaptureCallback(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState)
        {
        }

        @Override
        public void onActivityDestroyed(Activity activity)
        {
        }
    };

    /**
     * Casts the application context to Application. Nothing here unregisters the listener, so it
     * stays for the process lifetime.
     */
    private synchronized static void registerLifecycleCallbacks(final Context ctx)
    {
        ((Application)ctx.getApplicationContext()).registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    private static boolean hasPermission(final Context ctx, final PermissionType pt)
    {
        return PermissionChecker.hasPermission(ctx, pt.getPermissionName());
    }

    /**
     * True from API 34. This also decides which permission start demands.
     */
    @SuppressLint("all")
    private static boolean isScreenCaptureDetectable()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    /**
     * The required permission follows the detection path: DETECT_SCREEN_CAPTURE for callbacks,
     * READ_EXTERNAL_STORAGE for folder observers.
     */
    private static void checkPermissions(final Context ctx) throws PermissionNotGrantedException
    {
        if (isScreenCaptureDetectable())
        {
            requirePermission(ctx, PermissionType.DETECT_SCREEN_CAPTURE);
        }
        else
        {
            requirePermission(ctx, PermissionType.READ_EXTERNAL_STORAGE);
        }
    }

    private static void requirePermission(final Context ctx, final PermissionType pt) throws PermissionNotGrantedException
    {
        if (!hasPermission(ctx, pt)) 
        {
            throw new PermissionNotGrantedException(pt);
        }
    }

    /**
     * Throws CollectionError until start has completed. After that it returns the running count,
     * which only grows because only the first start resets it.
     */
    @Override
    protected Integer collect() throws CollectionException
    {
        if (!initialized)
        {
            throw new CollectionError("not started and/or permission denied");
        }

        return screenshotCount.intValue();
    }
}
