package unnamed;

import io.realm.m;
import io.realm.m0;

/**
 * Migration to schema version 10: adds a primitive boolean freeAmount to ProfileDbEntity.
 */
public final class ProfileDbMigration extends DbMigration {
    private final long schemaVersion = 10;

    @Override // unnamed.DbMigration
    public long getSchemaVersion() {
        return this.schemaVersion;
    }

    @Override
    public void migrate(m realm) {
        qx2.f(realm, "realm");
        m0 schema = realm.z().d("ProfileDbEntity");
        // Skipped when the schema has no ProfileDbEntity class.
        if (schema != null) {
            schema.a("freeAmount", Boolean.TYPE);
        }
    }
}
