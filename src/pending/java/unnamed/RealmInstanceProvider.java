package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Set;

public final class RealmInstanceProvider implements Factory<io.realm.i0> {
    private final RealmFactory module;
    private final Provider<Set<RealmModule>> ownersProvider;

    public RealmInstanceProvider(RealmFactory realmFactory, Provider<Set<RealmModule>> provider) {
        this.module = realmFactory;
        this.ownersProvider = provider;
    }

    public static RealmInstanceProvider create(RealmFactory realmFactory, Provider<Set<RealmModule>> provider) {
        return new RealmInstanceProvider(realmFactory, provider);
    }

    /**
     * Static so that a configuration can be built from a set directly. get() routes here.
     */
    public static io.realm.i0 provideRealm(RealmFactory realmFactory, Set<RealmModule> set) {
        return ApiFactory.checkNotNull(realmFactory.createConfiguration(set));
    }

    /**
     * Calls ownersProvider.get() and createConfiguration on every call. Nothing is cached in this
     * class.
     */
    @Override
    public io.realm.i0 get() {
        return provideRealm(this.module, this.ownersProvider.get());
    }
}
