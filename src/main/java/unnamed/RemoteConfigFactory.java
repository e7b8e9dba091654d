/*
 * Dagger factory that builds a RemoteConfigManager on each get call by pulling a
 * FirebaseRemoteConfig and a Context from their providers and passing them to the module's
 * provideRemoteConfigManager. The static provideRemoteConfig does the same work for direct callers
 * and fails with Dagger's precondition error if the module returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigFactory implements Factory<RemoteConfigManager> {
    private final Provider<Context> contextProvider;
    private final RemoteConfigModule module;
    private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

    public RemoteConfigFactory(RemoteConfigModule module, Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.remoteConfigProvider = remoteConfigProvider;
        this.contextProvider = contextProvider;
    }

    public static RemoteConfigFactory create(RemoteConfigModule module, Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<Context> contextProvider) {
        return new RemoteConfigFactory(module, remoteConfigProvider, contextProvider);
    }

    public static RemoteConfigManager provideRemoteConfig(RemoteConfigModule module, FirebaseRemoteConfig firebaseRemoteConfig, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideRemoteConfigManager(firebaseRemoteConfig, context));
    }

    @Override
    public RemoteConfigManager get() {
        // Both providers are queried afresh on every get, and nothing is cached here.
        return provideRemoteConfig(this.module, this.remoteConfigProvider.get(), this.contextProvider.get());
    }
}
