// Stand-in for Realm (io.realm:realm-android-library): an in-memory replacement, because the real
// library holds only native code and cannot run on a JVM or under Robolectric.
package io.realm;

import java.util.Collection;

/** The Realm handed to a {@link RealmMigration}; it only gives access to the schema. */
public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(Collection<Class<?>> modelClasses) {
        this.schema = new RealmSchema(modelClasses);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
