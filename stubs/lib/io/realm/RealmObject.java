// Stand-in for Realm (io.realm:realm-android-library): an in-memory replacement, because the real
// library holds only native code and cannot run on a JVM or under Robolectric.
package io.realm;

/** Base class for model classes. Objects are stored as they are, so it adds no state. */
public abstract class RealmObject implements RealmModel {
}
