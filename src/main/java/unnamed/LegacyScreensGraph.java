package unnamed;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

import ru.sytetor.android.network.api.ApiService;
import ru.sytetor.android.presentation.country.PickCountryFragment;
import ru.sytetor.android.presentation.country.PickCountryFragmentPresenter;
import ru.sytetor.android.presentation.documents.DocumentsFragment;
import ru.sytetor.android.presentation.documents.DocumentsPresenter;
import ru.sytetor.android.presentation.replenishment.ReplenishmentFragment;
import ru.sytetor.android.presentation.replenishment.ReplenishmentPresenter;

/**
 * The legacy screens that nothing in the app opens (README): the documents list, the country list and
 * the vending-type notice, with their presenters (DaggerAppComponent, section "legacy screens"). They
 * live in the main screen's container, so they navigate with its router; the main screen's singletons
 * are taken from the component.
 */
final class LegacyScreensGraph {
    private final DaggerAppComponent component;
    private final StaticDataManager staticDataManager;

    LegacyScreensGraph(DaggerAppComponent component, ApiService apiService) {
        this.component = component;
        this.staticDataManager = new StaticDataManager(apiService);
    }

    void putInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        injectorFactories.put(DocumentsFragment.class, () -> (AndroidInjector.Factory<DocumentsFragment>) fragment -> instance ->
                instance.presenter = new DocumentsPresenter(component.screenCicerone.getRouter(), staticDataManager,
                        new ApiErrorHandler(component.networkHelper, component.resourceProvider, component.eventTracker()),
                        component.networkHelper, component.resourceProvider));
        injectorFactories.put(PickCountryFragment.class, () -> (AndroidInjector.Factory<PickCountryFragment>) fragment -> instance ->
                instance.presenter = new PickCountryFragmentPresenter(component.authGraph.countryManager,
                        component.screenCicerone.getRouter()));
        injectorFactories.put(ReplenishmentFragment.class, () -> (AndroidInjector.Factory<ReplenishmentFragment>) fragment -> instance ->
                instance.presenter = new ReplenishmentPresenter(component.screenCicerone.getRouter(), component.eventTracker()));
    }
}
