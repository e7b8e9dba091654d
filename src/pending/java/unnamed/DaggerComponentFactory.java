/*
 * Builds the object graph behind ComponentBase. The builder requires a Context, and the component
 * wires all of its providers once in its constructor. Only settingsStore() and navigator() are
 * exposed, and every other provider feeds those two directly or through another provider. Several
 * providers are wrapped in ScopedProvider, and the rest are plain factory providers handed
 * straight to their consumers.
 */
package unnamed;

import javax.inject.Provider;
import android.content.Context;

import java.util.concurrent.Executor;

final class DaggerComponentFactory {

    private static final class ComponentImpl extends ComponentBase {

        private Provider<Executor> executorProvider;

        private Provider<Context> contextProvider;

        private Provider sessionConfigProvider;

        private Provider serviceProvider;

        private Provider databaseProvider;

        private Provider<String> stringProvider;

        private Provider<SettingsStoreImpl> settingsStoreProvider;

        private Provider<CacheStore> cacheStoreProvider;

        private Provider<Repository> repositoryProvider;

        private Provider<Router> routerProvider;

        private Provider<Session> sessionProvider;

        private Provider<Cache> cacheProvider;

        private Provider<Navigator> navigatorProvider;

        private final ComponentImpl componentImpl = this;

        /**
         * Order matters here because each field is assigned before any later factory reads it.
         * Moving a line above the provider it depends on would hand that factory an unset null
         * provider.
         */
        private void initialize(Context context) {
            this.executorProvider = ScopedProvider.create(ExecutorFactory.create());
            this.contextProvider = ContextProvider.create(context);
            // Kept in a local variable so the same SessionConfig object is both stored and passed
            // to the service factory.
            SessionConfig sessionConfig = SessionConfig.create(this.contextProvider, IoScheduler.create(), MainScheduler.create());
            this.sessionConfigProvider = sessionConfig;
            this.serviceProvider = ScopedProvider.create(ServiceFactory2.create(this.contextProvider, sessionConfig));
            this.databaseProvider = DatabaseFactory.create(this.contextProvider, ProviderStringSupplier.getInstance(), IdGenerator.create());
            this.stringProvider = ScopedProvider.create(ContextLogger.create(this.contextProvider));
            // The settings store is built from IO and main schedulers, utilities, the database
            // provider and the string provider assigned just above.
            this.settingsStoreProvider = ScopedProvider.create(ViewModelFactory2.create(IoScheduler.create(), MainScheduler.create(), UtilsProvider.create(), this.databaseProvider, this.stringProvider));
            DependencyFactory2 dependencyFactory = DependencyFactory2.create(IoScheduler.create());
            this.cacheStoreProvider = dependencyFactory;
            // The settings store provider is cast to a raw Provider to fill the SettingsStore
            // slot. The cache-store argument is the DependencyFactory2 created just above, and
            // MainScheduler.create() supplies the scheduler.
            ContextServiceFactory2 contextServiceFactory = ContextServiceFactory2.create(this.contextProvider, (Provider) this.settingsStoreProvider, dependencyFactory, MainScheduler.create());
            this.repositoryProvider = contextServiceFactory;
            Provider<Executor> provider = this.executorProvider;
            Provider provider2 = this.serviceProvider;
            Provider<SettingsStoreImpl> provider3 = this.settingsStoreProvider;
            // The router receives the settings store provider in two separate parameters, next to
            // the executor, service and repository providers.
            this.routerProvider = RouterFactory.create(provider, provider2, contextServiceFactory, (Provider) provider3, (Provider) provider3);
            Provider<Context> provider4 = this.contextProvider;
            Provider provider5 = this.serviceProvider;
            Provider<SettingsStoreImpl> provider6 = this.settingsStoreProvider;
            // The session takes the settings store provider in three positions, alongside the
            // context, service, repository, executor and both schedulers.
            this.sessionProvider = SessionFactory.create(provider4, provider5, (Provider) provider6, this.repositoryProvider, this.executorProvider, (Provider) provider6, IoScheduler.create(), MainScheduler.create(), (Provider) this.settingsStoreProvider);
            Provider<Executor> provider7 = this.executorProvider;
            Provider<SettingsStoreImpl> provider8 = this.settingsStoreProvider;
            this.cacheProvider = CacheFactory.create(provider7, (Provider) provider8, this.repositoryProvider, (Provider) provider8);
            // The navigator sits at the top of the graph and is built from the router, session and
            // cache providers plus IO and main schedulers.
            this.navigatorProvider = ScopedProvider.create(ServiceFactory.create(IoScheduler.create(), MainScheduler.create(), (Provider) this.routerProvider, this.sessionProvider, this.cacheProvider));
        }

        @Override
        SettingsStore settingsStore() {
            return this.settingsStoreProvider.get();
        }

        @Override
        Navigator navigator() {
            return this.navigatorProvider.get();
        }

        /**
         * All wiring happens here, once per component instance. The constructor is private, so
         * components are created only within DaggerComponentFactory, which here means through the
         * builder.
         */
        private ComponentImpl(Context context) {
            initialize(context);
        }
    }

    private static final class ComponentBuilder implements ComponentBase.ComponentBuilderBase {

        private Context context;

        @Override
        public ComponentBase build() {
            // Checks that setContext supplied a context before wiring, because every factory chain
            // starts from the context provider.
            ProvisionChecks.checkBuilderRequirement(this.context, Context.class);
            return new ComponentImpl(this.context);
        }

        @Override
        public ComponentBuilder setContext(Context context) {
            // Passes the context through ProvisionChecks.checkNotNull and returns this, so the
            // call can be chained into build().
            this.context = ProvisionChecks.checkNotNull(context);
            return this;
        }
    }

    /**
     * Each call returns a new builder. Each build() on it creates a separate component with its
     * own providers.
     */
    public static ComponentBase.ComponentBuilderBase builder() {
        return new ComponentBuilder();
    }
}
