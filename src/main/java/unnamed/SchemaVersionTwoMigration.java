/*
 * Adds a primitive int field named takenOrdersCount to the ProfileDbEntity Realm schema as the
 * migration for schema version 2, and changes nothing when that class is absent from the schema.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.realm.DynamicRealm;
import io.realm.RealmObjectSchema;

public final class SchemaVersionTwoMigration extends DbMigration {
    private final long schemaVersion;

    @Override
    public long getSchemaVersion() {
        return this.schemaVersion;
    }

    @Override
    public void migrate(DynamicRealm realm) {
        Intrinsics.checkNotNullParameter(realm, "realm");

        RealmObjectSchema profileSchema = realm.getSchema().get("ProfileDbEntity");
        if (profileSchema != null) {
            profileSchema.addField("takenOrdersCount", Integer.TYPE);
        }
    }

    {
        this.schemaVersion = 2L;
    }
}
