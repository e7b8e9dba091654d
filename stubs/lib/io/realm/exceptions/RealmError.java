// Stand-in for Realm (io.realm:realm-android-library): an in-memory replacement, because the real
// library holds only native code and cannot run on a JVM or under Robolectric.
package io.realm.exceptions;

/** An unrecoverable Realm error. */
public final class RealmError extends Error {
    public RealmError(String detailMessage) {
        super(detailMessage);
    }
}
