package androidx.startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.tracing.Trace;


/**
 * Process-wide registry that discovers initializers from the provider's meta-data and creates each
 * class at most once, caching the result by class.
 */
public final class StartupRegistry {
    final Context context;
    final Set<Class<? extends Initializer<?>>> discovered;
    final Map<Class<?>, Object> initialized;

    private static final Object LOCK = new Object();
    /**
     * volatile so that the unlocked check in getInstance sees a fully constructed registry.
     */
    private static volatile StartupRegistry sInstance = null;

    /**
     * Reads this package's InitializationProvider meta-data and initializes every marked
     * initializer. A missing provider entry becomes StartupException, and the trace section is
     * closed either way.
     */
    void discoverAndInitialize() {
        try {
            Trace.beginSection("Startup");
            ComponentName providerName = new ComponentName(context.getPackageName(),
                    InitializationProvider.class.getName());
            int flags = PackageManager.GET_META_DATA;
            PackageManager packageManager = context.getPackageManager();
            ProviderInfo providerInfo = packageManager.getProviderInfo(providerName,
                    flags);
            Bundle metadata = providerInfo.metaData;
            registerFromMetadata(metadata);
        } catch (PackageManager.NameNotFoundException exception) {
            throw new StartupException(exception);
        } finally {
            Trace.endSection();
        }
    }

    // Registers every initializer whose meta-data value is the startup marker, then initializes them.
    void registerFromMetadata(Bundle metadata) {
        String startup = context.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                Set<Class<?>> initializing = new HashSet<>();
                // Only keys whose value equals the startup string count. A key naming a missing
                // class throws StartupException, and a class that is not an Initializer is
                // skipped.
                for (String key : metadata.keySet()) {
                    String value = metadata.getString(key, null);
                    if (startup.equals(value)) {
                        Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            discovered.add((Class<? extends Initializer<?>>) clazz);
                        }
                    }
                }
                // One initializing set is shared across the whole pass, so a cycle that spans
                // several discovered entries is still detected.
                for (Class<? extends Initializer<?>> component : discovered) {
                    initializeComponent(component, initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    StartupRegistry(Context context) {
        // The application context is kept, so the registry never holds on to an activity.
        this.context = context.getApplicationContext();
        discovered = new HashSet<>();
        initialized = new HashMap<>();
    }

    <T> T getOrInitialize(
            Class<? extends Initializer<?>> component) {
        // Lookup and creation both run under LOCK, so concurrent callers get the same instance.
        // Each call starts cycle tracking with an empty set.
        T created;
        synchronized (LOCK) {
            created = (T) initialized.get(component);
            if (created == null) {
                created = initializeComponent(component, new HashSet<Class<?>>());
            }
        }
        return created;
    }

    /**
     * Depth-first: dependencies are created before this component's create(). The initializing set
     * holds the classes on the current path, so meeting one again is a cycle. For example, if A
     * depends on B and B on A, the second visit to A throws. When that happens in a nested call,
     * the catch below rethrows it wrapped in StartupException.
     */
    private <T> T initializeComponent(
            Class<? extends Initializer<?>> component,
            Set<Class<?>> initializing
    ) {
        boolean traceEnabled = Trace.isEnabled();
        try {
            if (traceEnabled) Trace.beginSection(component.getSimpleName());
            if (initializing.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.",
                        component.getName());
                throw new IllegalStateException(message);
            }
            T result;
            if (!initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    // Requires a no-arg constructor. Any failure in construction, dependencies or
                    // create() is rethrown as StartupException.
                    Object instance = component.getDeclaredConstructor().newInstance();
                    Initializer<?> initializer = (Initializer<?>) instance;
                    List<Class<? extends Initializer<?>>> dependencies =
                            initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> clazz : dependencies) {
                            if (!initialized.containsKey(clazz)) {
                                initializeComponent(clazz, initializing);
                            }
                        }
                    }
                    result = (T) initializer.create(context);
                    // Removed from the path only after a successful create. It is then cached, so
                    // later lookups return the same object.
                    initializing.remove(component);
                    initialized.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = (T) initialized.get(component);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }

    public static StartupRegistry getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new StartupRegistry(context);
                }
            }
        }
        return sInstance;
    }

    public <T> T get(Class<? extends Initializer<T>> type) {
        return getOrInitialize(type);
    }

    public boolean isDiscovered(Class<? extends Initializer<?>> component) {
        return discovered.contains(component);
    }
}
