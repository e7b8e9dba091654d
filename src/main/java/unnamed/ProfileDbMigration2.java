/*
 * Realm migration step that reports schema version 11 and adds a required boolean field
 * shouldTakeOrderBySubscription to ProfileDbEntity, but only when that class exists in the schema.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.realm.DynamicRealm;
import io.realm.RealmObjectSchema;

public final class ProfileDbMigration2 extends DbMigration {

    @Override
    public long getSchemaVersion() {
        return 11;
    }

    @Override
    public void migrate(DynamicRealm realm) {

        Intrinsics.checkNotNullParameter(realm, "realm");

        RealmObjectSchema schema = realm.getSchema().get("ProfileDbEntity");
        // A schema without ProfileDbEntity is left unchanged rather than causing a failure.
        if (schema != null) {
            RealmObjectSchema orderBySubscription = schema.addField("shouldTakeOrderBySubscription", boolean.class);
            // addField returns the schema for chaining; the required flag is set only when it is
            // not already set.
            if (orderBySubscription != null && !orderBySubscription.isRequired("shouldTakeOrderBySubscription")) {
                orderBySubscription.setRequired("shouldTakeOrderBySubscription", true);
            }
        }
    }
}
