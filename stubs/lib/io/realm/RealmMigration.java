// Stand-in for Realm (io.realm:realm-android-library): an in-memory replacement, because the real
// library holds only native code and cannot run on a JVM or under Robolectric.
package io.realm;

/**
 * Called by {@link Realm#getInstance} when a stored Realm has a lower schema version than the
 * configuration that opens it.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
