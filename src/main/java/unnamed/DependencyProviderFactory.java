package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Builds a new BannerController on every get(); nothing is cached.
 */
public final class DependencyProviderFactory implements Factory<BannerController> {
    private final Provider<PreferenceStore2> firstDependency;
    private final Provider<ReviewManager> secondDependency;
    private final Provider<ProfileManager> thirdDependency;

    public DependencyProviderFactory(Provider<PreferenceStore2> firstDependency,
            Provider<ReviewManager> secondDependency,
            Provider<ProfileManager> thirdDependency) {
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
    }

    public static DependencyProviderFactory create(Provider<PreferenceStore2> firstDependency,
            Provider<ReviewManager> secondDependency,
            Provider<ProfileManager> thirdDependency) {
        return new DependencyProviderFactory(firstDependency, secondDependency, thirdDependency);
    }

    /**
     * Direct construction for callers that already hold the three dependencies.
     */
    public static BannerController newInstance(PreferenceStore2 firstDependency,
            ReviewManager secondDependency,
            ProfileManager thirdDependency) {
        return new BannerController(firstDependency, secondDependency, thirdDependency);
    }

    @Override
    public BannerController get() {
        // Each provider is queried on every call, in constructor-argument order.
        return newInstance(firstDependency.get(), secondDependency.get(), thirdDependency.get());
    }
}
