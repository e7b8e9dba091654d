/*
 * Dagger factory that builds a ContextHolder2 around a Context taken from a provider.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

public final class ContextFactory implements Factory<ContextHolder2> {
    private final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(Provider<Context> contextProvider) {
        return new ContextFactory(contextProvider);
    }

    public static ContextHolder2 provide(Context context) {
        return new ContextHolder2(context);
    }

    @Override
    public ContextHolder2 get() {
        // A new holder is created on every get, with a Context fetched fresh from the provider
        // each time, so nothing is cached here.
        return provide(this.contextProvider.get());
    }
}
