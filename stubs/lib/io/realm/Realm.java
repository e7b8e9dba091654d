// Stand-in for Realm (io.realm:realm-android-library): an in-memory replacement, because the real
// library holds only native code and cannot run on a JVM or under Robolectric.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmMigrationNeededException;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * An open Realm. Objects live in a static map keyed by the configuration's path (the app's files
 * folder and the Realm's name), for the life of the process. Stored objects are the objects that
 * were passed in, not copies. Writes need a transaction; one transaction per stored Realm runs at a
 * time, and a cancelled transaction restores the stored objects as they were when it began.
 */
public class Realm implements Closeable {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    private static final Map<String, Store> STORES = new HashMap<>();
    private static boolean initialized;
    private static File filesDir;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final Store store;
    private boolean closed;
    private boolean inTransaction;
    private Map<Class<?>, List<Object>> snapshot;

    /** The body of {@link #executeTransaction}. */
    public interface Transaction {
        void execute(Realm realm);
    }

    /** The objects of one named Realm, by class, in the order they were first stored. */
    private static final class Store {
        final ReentrantLock writeLock = new ReentrantLock();
        final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
        long schemaVersion;

        Store(long schemaVersion) {
            this.schemaVersion = schemaVersion;
        }
    }

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        // a Realm lives in the app's files: another files folder is another install, with no data yet
        File dir = context.getFilesDir();
        if (!initialized || !dir.equals(filesDir)) {
            initialized = true;
            filesDir = dir;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    /** The folder of the Realms that configurations built from now on name. */
    static synchronized File filesDir() {
        return filesDir;
    }

    static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    /**
     * Opens the Realm named by the configuration, creating it empty at the configuration's schema
     * version. A stored Realm with a lower schema version is migrated first.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (STORES) {
            String path = configuration.getPath();
            Store store = STORES.get(path);
            if (store == null) {
                store = new Store(configuration.getSchemaVersion());
                STORES.put(path, store);
            } else {
                migrateIfNeeded(configuration, store);
            }
            return new Realm(configuration, store);
        }
    }

    private static void migrateIfNeeded(RealmConfiguration configuration, Store store) {
        long oldVersion = store.schemaVersion;
        long newVersion = configuration.getSchemaVersion();
        if (newVersion < oldVersion) {
            throw new IllegalArgumentException("Provided schema version " + newVersion
                    + " is less than last set version " + oldVersion + ".");
        }
        if (newVersion == oldVersion) {
            return;
        }
        RealmMigration migration = configuration.getMigration();
        if (migration == null) {
            throw new RealmMigrationNeededException(configuration.getRealmFileName(),
                    "Migration is required: schema version " + oldVersion + " is stored, "
                            + newVersion + " is configured, and no migration was provided.");
        }
        Set<Class<?>> classes = new LinkedHashSet<>(configuration.getRealmObjectClasses());
        synchronized (store) {
            classes.addAll(store.tables.keySet());
        }
        migration.migrate(new DynamicRealm(classes), oldVersion, newVersion);
        store.schemaVersion = newVersion;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /** The stored objects of a class, copied into a new list. */
    <E> List<E> objectsOf(Class<E> clazz) {
        checkOpen();
        List<E> result = new ArrayList<>();
        synchronized (store) {
            List<Object> table = store.tables.get(clazz);
            if (table != null) {
                for (Object object : table) {
                    result.add(clazz.cast(object));
                }
            }
        }
        return result;
    }

    /** Stores the object, replacing a stored object of its class with the same primary key. */
    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        }
        put(object);
    }

    /** Like {@link #insertOrUpdate}, but the class must have a primary key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (primaryKeyField(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass());
        }
        put(object);
        return object;
    }

    /** Returns the object itself: stored objects are plain objects already. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        if (realmObject == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        return realmObject;
    }

    /** Removes every stored object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        synchronized (store) {
            store.tables.remove(clazz);
        }
    }

    /**
     * Runs the transaction and commits it. If it throws, the transaction is cancelled and the
     * exception is rethrown.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (inTransaction) {
                cancelTransaction();
            }
            throw e;
        }
        if (inTransaction) {
            commitTransaction();
        }
    }

    /** Waits until no other transaction runs on this stored Realm, then starts one. */
    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in "
                    + configuration.getRealmFileName());
        }
        store.writeLock.lock();
        synchronized (store) {
            snapshot = copyOf(store.tables);
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        endTransaction();
    }

    /** Ends the transaction and restores the stored objects as they were when it began. */
    public void cancelTransaction() {
        checkInTransaction();
        synchronized (store) {
            store.tables.clear();
            store.tables.putAll(snapshot);
        }
        endTransaction();
    }

    private void endTransaction() {
        inTransaction = false;
        snapshot = null;
        store.writeLock.unlock();
    }

    /** Closes this instance; an open transaction is cancelled. Closing twice does nothing. */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException(
                    "This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException(
                    "Changing Realm data can only be done from inside a transaction.");
        }
    }

    private void put(Object object) {
        Field key = primaryKeyField(object.getClass());
        synchronized (store) {
            List<Object> table = store.tables.get(object.getClass());
            if (table == null) {
                table = new ArrayList<>();
                store.tables.put(object.getClass(), table);
            }
            for (int i = 0; i < table.size(); i++) {
                Object stored = table.get(i);
                if (stored == object
                        || (key != null && Objects.equals(valueOf(key, stored), valueOf(key, object)))) {
                    table.set(i, object);
                    return;
                }
            }
            table.add(object);
        }
    }

    private static Map<Class<?>, List<Object>> copyOf(Map<Class<?>, List<Object>> tables) {
        Map<Class<?>, List<Object>> copy = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
            copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return copy;
    }

    /** The field annotated with {@link PrimaryKey} in the class or its superclasses, or null. */
    private static Field primaryKeyField(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static Object valueOf(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read primary key " + field, e);
        }
    }
}
