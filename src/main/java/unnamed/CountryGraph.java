package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

import ru.sytetor.android.network.api.ApiService;

/**
 * The country part of the object graph (DaggerAppComponent, section "country"): the country lists'
 * repository and view model (CountrySelectionViewModelFactory), for the guest's country on the map
 * (CountrySelectionDialog) and the user's payment zone after sign-in (CountrySelectionDialog2).
 * The app's singletons come from the component.
 */
final class CountryGraph {
    private final Provider<CountrySelectionViewModel> countrySelectionViewModelProvider;
    private final ViewModelProvider.Factory viewModelFactory = new CountryViewModelFactory();

    CountryGraph(DaggerAppComponent component, TokenManager tokenManager, ApiService apiService) {
        CountryRepository countryRepository = new CountryRepository(apiService, tokenManager,
                component.paymentZonePreferences, component.resourceProvider);
        countrySelectionViewModelProvider = CountrySelectionViewModelFactory.create(() -> countryRepository,
                () -> component.selectCountryUseCase, () -> component.sendAnalyticsUseCase);
    }

    void putInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        injectorFactories.put(CountrySelectionDialog.class, () -> (AndroidInjector.Factory<CountrySelectionDialog>) fragment -> instance ->
                FragmentInjector.injectViewModelFactory(instance, viewModelFactory));
        injectorFactories.put(CountrySelectionDialog2.class, () -> (ActivityInjectorComponent.ActivityInjectorBuilder) fragment -> instance ->
                FragmentInjector.injectViewModelFactory(instance, viewModelFactory));
    }

    /** The country lists' view model. */
    private final class CountryViewModelFactory implements ViewModelProvider.Factory {
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            if (modelClass == CountrySelectionViewModel.class) {
                return modelClass.cast(countrySelectionViewModelProvider.get());
            }
            throw new IllegalArgumentException("Unknown view model " + modelClass.getName());
        }
    }
}
