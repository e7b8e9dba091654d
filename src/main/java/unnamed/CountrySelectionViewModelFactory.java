/*
 * Creates CountrySelectionViewModel instances for dependency injection. create, or the
 * constructor, stores three providers; get resolves them in field order and hands the results to
 * newInstance, which calls the view model's constructor. CountryGraph builds this factory through
 * create with lambdas over one repository and the component's use cases, and its view model
 * factory calls get whenever a CountrySelectionViewModel is requested.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Provider-backed factory building CountrySelectionViewModel from three dependencies.
 */
public final class CountrySelectionViewModelFactory implements Factory<CountrySelectionViewModel> {
    /**
     * Providers are held rather than values, so each get receives whatever instance its provider
     * returns at that time.
     */
    private final Provider<CountryRepository> countryRepositoryProvider;
    private final Provider<SelectCountryUseCase> selectCountryUseCaseProvider;
    /**
     * The analytics use case is only passed through: the view model's constructor takes it as a
     * plain parameter and keeps no property for it.
     */
    private final Provider<SendAnalyticsUseCase> sendAnalyticsUseCaseProvider;

    public CountrySelectionViewModelFactory(Provider<CountryRepository> countryRepositoryProvider, Provider<SelectCountryUseCase> selectCountryUseCaseProvider, Provider<SendAnalyticsUseCase> sendAnalyticsUseCaseProvider) {
        this.countryRepositoryProvider = countryRepositoryProvider;
        this.selectCountryUseCaseProvider = selectCountryUseCaseProvider;
        this.sendAnalyticsUseCaseProvider = sendAnalyticsUseCaseProvider;
    }

    /**
     * create mirrors the constructor and is the entry point CountryGraph uses.
     */
    public static CountrySelectionViewModelFactory create(Provider<CountryRepository> countryRepositoryProvider, Provider<SelectCountryUseCase> selectCountryUseCaseProvider, Provider<SendAnalyticsUseCase> sendAnalyticsUseCaseProvider) {
        return new CountrySelectionViewModelFactory(countryRepositoryProvider, selectCountryUseCaseProvider, sendAnalyticsUseCaseProvider);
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
        return newInstance(this.countryRepositoryProvider.get(), this.selectCountryUseCaseProvider.get(), this.sendAnalyticsUseCaseProvider.get());
    }
}
