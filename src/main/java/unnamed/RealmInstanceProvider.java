/*
 * Dagger factory that builds a Realm configuration from a RealmFactory and the injected set of
 * database migrations. The instance path get() fetches the migration set from its provider and
 * hands it with the stored factory to the static provideRealm. provideRealm calls
 * createConfiguration and passes the result through Preconditions.checkNotNullFromProvides, so the
 * same building logic is reachable without a factory instance.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.RealmConfiguration;
import javax.inject.Provider;
import java.util.Set;

public final class RealmInstanceProvider implements Factory<RealmConfiguration> {
    private final RealmFactory module;
    private final Provider<Set<DbMigration>> migrationsProvider;

    public RealmInstanceProvider(RealmFactory realmFactory, Provider<Set<DbMigration>> migrationsProvider) {
        this.module = realmFactory;
        this.migrationsProvider = migrationsProvider;
    }

    public static RealmInstanceProvider create(RealmFactory realmFactory, Provider<Set<DbMigration>> migrationsProvider) {
        return new RealmInstanceProvider(realmFactory, migrationsProvider);
    }

    public static RealmConfiguration provideRealm(RealmFactory realmFactory, Set<DbMigration> set) {
        // Throws if createConfiguration returns null, so a caller never receives a null
        // configuration from this path.
        return Preconditions.checkNotNullFromProvides(realmFactory.createConfiguration(set));
    }

    /**
     * Calls migrationsProvider.get() and createConfiguration on every call. Nothing is cached in this
     * class.
     */
    @Override
    public RealmConfiguration get() {
        return provideRealm(this.module, this.migrationsProvider.get());
    }
}
