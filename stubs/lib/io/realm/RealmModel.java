// Stand-in for Realm (io.realm:realm-android-library): an in-memory replacement, because the real
// library holds only native code and cannot run on a JVM or under Robolectric.
package io.realm;

/** Marker for model classes that are not subclasses of {@link RealmObject}. */
public interface RealmModel {
}
