/*
 * Realm migration for schema version 10 that adds a primitive, non-nullable boolean freeAmount
 * field to ProfileDbEntity. When that class is absent from the schema, nothing changes.
 */
package unnamed;

import io.realm.DynamicRealm;
import io.realm.RealmObjectSchema;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileDbMigration extends DbMigration {
    private final long schemaVersion = 10;

    @Override // unnamed.DbMigration
    public long getSchemaVersion() {
        return this.schemaVersion;
    }

    @Override
    public void migrate(DynamicRealm realm) {
        Intrinsics.checkNotNullParameter(realm, "realm");
        RealmObjectSchema schema = realm.getSchema().get("ProfileDbEntity");
        if (schema != null) {
            schema.addField("freeAmount", Boolean.TYPE);
        }
    }
}
