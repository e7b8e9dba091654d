// Stand-in for Realm (io.realm:realm-android-library): an in-memory replacement, because the real
// library holds only native code and cannot run on a JVM or under Robolectric.
package io.realm;

import java.util.List;

/** A query over the stored objects of one model class, in the order they were first stored. */
public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** Returns the first stored object of the class, or null when there is none. */
    public E findFirst() {
        List<E> objects = realm.objectsOf(clazz);
        return objects.isEmpty() ? null : objects.get(0);
    }
}
