package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Provider-backed factory building CountryPresenter from three dependencies.
 */
public final class TripleProviderFactory implements Factory<CountryPresenter> {
    private final Provider<CountryRepository> firstProvider;
    private final Provider<SelectCountryUseCase> secondProvider;
    private final Provider<AnalyticsTracker2> thirdProvider;

    public TripleProviderFactory(Provider<CountryRepository> firstProvider, Provider<SelectCountryUseCase> secondProvider, Provider<AnalyticsTracker2> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static TripleProviderFactory create(Provider<CountryRepository> firstProvider, Provider<SelectCountryUseCase> secondProvider, Provider<AnalyticsTracker2> thirdProvider) {
        return new TripleProviderFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Builds the presenter directly from instances, with no providers involved.
     */
    public static CountryPresenter newInstance(CountryRepository countryRepository, SelectCountryUseCase selectCountryUseCase, AnalyticsTracker2 analyticsTracker2) {
        return new CountryPresenter(countryRepository, selectCountryUseCase, analyticsTracker2);
    }

    @Override
    public CountryPresenter get() {
        // Each get asks all three providers again and returns a new presenter; nothing is cached
        // here.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
