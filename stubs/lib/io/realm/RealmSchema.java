// Stand-in for Realm (io.realm:realm-android-library): an in-memory replacement, because the real
// library holds only native code and cannot run on a JVM or under Robolectric.
package io.realm;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The classes known to a Realm, by simple class name: those of the configuration's modules and
 * those that have stored objects.
 */
public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema(Collection<Class<?>> modelClasses) {
        for (Class<?> modelClass : modelClasses) {
            classes.put(modelClass.getSimpleName(), new RealmObjectSchema(modelClass));
        }
    }

    /** Returns the schema of the named class, or null when the Realm has no such class. */
    public RealmObjectSchema get(String className) {
        if (className == null || className.isEmpty()) {
            throw new IllegalArgumentException("Null or empty class names are not allowed");
        }
        return classes.get(className);
    }
}
