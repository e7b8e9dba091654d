/*
 * Adds injector factories for the plans fragment and its info sheet to a shared class-keyed map.
 * Each injection builds a new presenter and writes it into the fragment's presenter field; both
 * presenters read the component's PowerBankManager and share this graph's single PlansUiMapper.
 */
package unnamed;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

import ru.sytetor.android.presentation.powerbank.plans.PlansFragment;
import ru.sytetor.android.presentation.powerbank.plans.PlansInfoBottomDialogFragment;
import ru.sytetor.android.presentation.powerbank.plans.PlansInfoPresenter;
import ru.sytetor.android.presentation.powerbank.plans.PlansPresenter;

/**
 * The tariff plans' part of the object graph (DaggerAppComponent, section "renting"): the plans
 * screen and its plan sheet, over the station held by PowerBankManager. The app's singletons come
 * from the component.
 */
final class PlansGraph {
    private final DaggerAppComponent component;
    /**
     * Created once per graph; PlansUiMapper has no fields, so sharing it between presenters
     * carries no state between them.
     */
    private final PlansUiMapper plansUiMapper = new PlansUiMapper();

    PlansGraph(DaggerAppComponent component) {
        this.component = component;
    }

    void putInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        // Each injection creates a new ApiErrorHandler and takes the router from the screen
        // Cicerone at that moment; the payment service comes from the component's payment graph.
        injectorFactories.put(PlansFragment.class, () -> (AndroidInjector.Factory<PlansFragment>) fragment -> instance ->
                instance.presenter = new PlansPresenter(component.screenCicerone.getRouter(), component.eventTracker(),
                        component.powerBankManager, new ApiErrorHandler(component.networkHelper, component.resourceProvider, component.eventTracker()),
                        component.paymentManager, component.remoteConfigManager(), component.profileManager(), plansUiMapper,
                        component.paymentGraph.paymentService));
        // The sheet's factory and injector are cast to PlansInfoFragmentInjector's own types
        // instead of AndroidInjector.Factory.
        injectorFactories.put(PlansInfoBottomDialogFragment.class, () -> (PlansInfoFragmentInjector.Builder) fragment -> (PlansInfoFragmentInjector) instance ->
                instance.presenter = new PlansInfoPresenter(component.powerBankManager, plansUiMapper));
    }
}
