/*
 * A Dagger factory for BannerController. It holds three providers and resolves them on each get(),
 * passing the results to newInstance, which builds the controller.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Builds a new BannerController on every get(); nothing is cached.
 */
public final class BannerControllerFactory implements Factory<BannerController> {
    /**
     * The providers are kept unresolved, so their own scope decides whether successive controllers
     * share a PreferenceStore2, ReviewManager or ProfileManager.
     */
    private final Provider<PreferenceStore2> sharedPrefsManagerProvider;
    private final Provider<ReviewManager> reviewManagerProvider;
    private final Provider<ProfileManager> profileManagerProvider;

    public BannerControllerFactory(Provider<PreferenceStore2> sharedPrefsManagerProvider,
            Provider<ReviewManager> reviewManagerProvider,
            Provider<ProfileManager> profileManagerProvider) {
        this.sharedPrefsManagerProvider = sharedPrefsManagerProvider;
        this.reviewManagerProvider = reviewManagerProvider;
        this.profileManagerProvider = profileManagerProvider;
    }

    /**
     * A static equivalent of the constructor; it only wraps the providers.
     */
    public static BannerControllerFactory create(Provider<PreferenceStore2> sharedPrefsManagerProvider,
            Provider<ReviewManager> reviewManagerProvider,
            Provider<ProfileManager> profileManagerProvider) {
        return new BannerControllerFactory(sharedPrefsManagerProvider, reviewManagerProvider, profileManagerProvider);
    }

    /**
     * Direct construction for callers that already hold the three dependencies.
     */
    public static BannerController newInstance(PreferenceStore2 sharedPrefsManager,
            ReviewManager reviewManager,
            ProfileManager profileManager) {
        return new BannerController(sharedPrefsManager, reviewManager, profileManager);
    }

    /**
     * Every call resolves all three providers again, so two calls give two controllers that are
     * not linked through this factory.
     */
    @Override
    public BannerController get() {
        // Each provider is queried on every call, in constructor-argument order.
        return newInstance(sharedPrefsManagerProvider.get(), reviewManagerProvider.get(), profileManagerProvider.get());
    }
}
