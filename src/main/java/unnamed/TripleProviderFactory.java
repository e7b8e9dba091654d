package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Provider-backed factory building CountrySelectionViewModel from three dependencies.
 */
public final class TripleProviderFactory implements Factory<CountrySelectionViewModel> {
    private final Provider<CountryRepository> firstProvider;
    private final Provider<SelectCountryUseCase> secondProvider;
    private final Provider<SendAnalyticsUseCase> thirdProvider;

    public TripleProviderFactory(Provider<CountryRepository> firstProvider, Provider<SelectCountryUseCase> secondProvider, Provider<SendAnalyticsUseCase> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static TripleProviderFactory create(Provider<CountryRepository> firstProvider, Provider<SelectCountryUseCase> secondProvider, Provider<SendAnalyticsUseCase> thirdProvider) {
        return new TripleProviderFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Builds the view model directly from instances, with no providers involved.
     */
    public static CountrySelectionViewModel newInstance(CountryRepository countryRepository, SelectCountryUseCase selectCountryUseCase, SendAnalyticsUseCase sendAnalyticsUseCase) {
        return new CountrySelectionViewModel(countryRepository, selectCountryUseCase, sendAnalyticsUseCase);
    }

    @Override
    public CountrySelectionViewModel get() {
        // Each get asks all three providers again and returns a new view model; nothing is cached
        // here.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
