package unnamed;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

import ru.sytetor.android.presentation.subscription.inapp.activate.ActivateSubscribePresenter;
import ru.sytetor.android.presentation.subscription.inapp.activate.ActivateSubscriptionFragment;

/**
 * The legacy subscription purchase screen's part of the object graph (DaggerAppComponent, section
 * "legacy"): ActivateSubscriptionFragment with its presenter. Nothing in the app opens it (the app
 * buys through activate_v2, README); the main screen's singletons are taken from the component.
 */
final class LegacySubsGraph {
    private final DaggerAppComponent component;

    LegacySubsGraph(DaggerAppComponent component) {
        this.component = component;
    }

    void putInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        injectorFactories.put(ActivateSubscriptionFragment.class, () -> (AndroidInjector.Factory<ActivateSubscriptionFragment>) fragment -> instance -> {
            AppUtils utils = new AppUtils(instance.requireContext().getApplicationContext());
            instance.presenter = new ActivateSubscribePresenter(component.eventTracker(), component.screenCicerone.getRouter(), utils,
                    component.subscribeManager(), new SubscriptionUiMapper(utils), component.resourceProvider,
                    new ApiErrorHandler(component.networkHelper, component.resourceProvider, component.eventTracker()),
                    component.paymentGraph.paymentService, component.paymentManager, component.profileManager(),
                    component.paymentGraph.paymentService.getPaymentSocket());
        });
    }
}
