package unnamed;

import io.realm.m;
import io.realm.m0;

/**
 * Migration reporting schema version 11.
 */
public final class ProfileDbMigration2 extends RealmMigration {

    @Override
    public long getSchemaVersion() {
        return 11;
    }

    @Override
    public void migrate(m realm) {

        Intrinsics.checkNotNullParameter(realm, "realm");

        // Does nothing when the ProfileDbEntity lookup returns null; the follow-up call is skipped
        // on a null result too.
        m0 schema = realm.z().d("ProfileDbEntity");
        if (schema != null) {
            m0 orderBySubscription = schema.a("shouldTakeOrderBySubscription", boolean.class);
            if (orderBySubscription != null) {
                orderBySubscription.n("shouldTakeOrderBySubscription", true);
            }
        }
    }
}
