/*
 * Registers injector factories for the active-subscription screen and its plan-change bottom
 * sheet. Each injection sets the fragment's presenter to a new instance, built from managers read
 * off the component plus a fresh ApiErrorHandler and a fresh UI mapper. The banner interactor is
 * held by the graph and goes only to the active-subscription presenter.
 */
package unnamed;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

import ru.sytetor.android.presentation.subscription.inapp.changes.ActiveSubscriptionFragment;
import ru.sytetor.android.presentation.subscription.inapp.changes.ActiveSubscriptionPresenter;
import ru.sytetor.android.presentation.subscription.inapp.changes.ChangeSubscriptionBottomDialogFragment;
import ru.sytetor.android.presentation.subscription.inapp.changes.ChangeSubscriptionPresenter;

/**
 * The active subscription's part of the object graph (DaggerAppComponent, section "subscriptions,
 * partners, bonuses"): the screen's presenter and its plan choice sheet's over the component's managers.
 */
final class ActiveSubsGraph {
    /**
     * The component's fields are read inside the lambdas, that is, at each injection and not when
     * this graph is built. So screenCicerone, paymentGraph and the rest must be set by the time a
     * fragment is injected.
     */
    private final DaggerAppComponent component;
    private final SubscriptionsBannerInteractor subscriptionsBannerInteractor;

    ActiveSubsGraph(DaggerAppComponent component, SubscriptionsBannerInteractor subscriptionsBannerInteractor) {
        this.component = component;
        this.subscriptionsBannerInteractor = subscriptionsBannerInteractor;
    }

    /**
     * The map is keyed by fragment class, so a later put for the same class replaces the factory
     * registered here.
     */
    void putInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        // The payment socket and the payment service both come from
        // component.paymentGraph.paymentService, so that graph must exist before this fragment is
        // injected.
        injectorFactories.put(ActiveSubscriptionFragment.class, () -> (AndroidInjector.Factory<ActiveSubscriptionFragment>) fragment -> instance ->
                instance.presenter = new ActiveSubscriptionPresenter(component.eventTracker(), component.screenCicerone.getRouter(),
                        component.subscribeManager(), new ApiErrorHandler(component.networkHelper, component.resourceProvider,
                        component.eventTracker()), component.profileManager(), new ProfileSubUiMapper(new ProfileUiMapper()),
                        component.paymentGraph.paymentService.getPaymentSocket(), component.paymentGraph.paymentService,
                        component.paymentManager, subscriptionsBannerInteractor));
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // injection must run after attach. AppUtils gets the application context, not the
        // fragment's.
        injectorFactories.put(ChangeSubscriptionBottomDialogFragment.class, () -> (AndroidInjector.Factory<ChangeSubscriptionBottomDialogFragment>) fragment -> instance ->
                instance.presenter = new ChangeSubscriptionPresenter(component.eventTracker(), component.screenCicerone.getRouter(),
                        component.subscribeManager(), new SubscriptionUiMapper(new AppUtils(instance.requireContext().getApplicationContext())),
                        new ApiErrorHandler(component.networkHelper, component.resourceProvider, component.eventTracker())));
    }
}
