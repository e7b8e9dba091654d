/*
 * Registers injector factories for the partner list, partner info, partner subscription, partner
 * subscription notice, subscription success and subscription activation screens. The constructor
 * makes one PartnersManager over the given ApiService, which the partner list and partner info
 * presenters share. The router, event tracker, resource provider and other dependencies are read
 * from the component each time a fragment is injected. putInjectors adds the in-app subscription
 * entries through putSubscriptionInjectors first, then the partner ones. Presenters and error
 * handlers are created anew per injection.
 */
package unnamed;

import java.util.Map;

import javax.inject.Provider;

import com.google.gson.Gson;

import dagger.android.AndroidInjector;

import ru.sytetor.android.network.api.ApiService;
import ru.sytetor.android.presentation.partners.PartnersListFragment;
import ru.sytetor.android.presentation.subscription.inapp.activate_v2.ActivateSubscribePresenterV2;
import ru.sytetor.android.presentation.subscription.inapp.activate_v2.ActivateSubscriptionFragmentV2;
import ru.sytetor.android.presentation.partners.PartnersListPresenter;
import ru.sytetor.android.presentation.partners.info.PartnerInfoFragment;
import ru.sytetor.android.presentation.partners.info.PartnersInfoPresenter;
import ru.sytetor.android.presentation.subscription.inapp.success.SuccessSubscribeFragment;
import ru.sytetor.android.presentation.subscription.inapp.success.SuccessSubscribePresenter;
import ru.sytetor.android.presentation.subscription.partners.all.PartnersSubscriptionFragment;
import ru.sytetor.android.presentation.subscription.partners.all.PartnersSubscriptionPresenter;
import ru.sytetor.android.presentation.subscription.partners.modal.PartnersSubscriptionNotificationFragment;
import ru.sytetor.android.presentation.subscription.partners.modal.PartnersSubscriptionNotificationPresenter;

/**
 * The subscriptions' and partners' part of the object graph (DaggerAppComponent, section
 * "subscriptions, partners, bonuses"): the partner offers with their manager and presenters. The
 * main screen's singletons are taken from the component.
 */
final class SubsGraph {
    private final DaggerAppComponent component;
    /**
     * Package-visible and created once in the constructor, so every partner presenter built by
     * this graph works against the same manager instance.
     */
    final PartnersManager partnersManager;

    SubsGraph(DaggerAppComponent component, ApiService apiService) {
        this.component = component;
        partnersManager = new PartnersManager(apiService);
    }

    void putInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        putSubscriptionInjectors(injectorFactories);
        injectorFactories.put(PartnersListFragment.class, () -> (AndroidInjector.Factory<PartnersListFragment>) fragment -> instance ->
                instance.presenter = new PartnersListPresenter(component.screenCicerone.getRouter(), component.eventTracker(),
                        partnersManager));
        // The injector object is built once, when putInjectors runs, and every PartnerInfoFragment
        // injection goes through it. A new presenter, with its own Gson, is created each time that
        // injector calls the lambda.
        PartnerInfoFragmentInjector partnerInfoInjector = new PartnerInfoFragmentInjector(() -> new PartnersInfoPresenter(
                component.screenCicerone.getRouter(), component.eventTracker(), partnersManager, new Gson()));
        injectorFactories.put(PartnerInfoFragment.class,
                () -> (AndroidInjector.Factory<PartnerInfoFragment>) fragment -> partnerInfoInjector::injectMembers);
        injectorFactories.put(PartnersSubscriptionFragment.class, () -> (AndroidInjector.Factory<PartnersSubscriptionFragment>) fragment -> instance ->
                instance.presenter = new PartnersSubscriptionPresenter(component.eventTracker(), component.screenCicerone.getRouter(),
                        component.resourceProvider, errorHandler(), component.partnersSubscriptionRepository, component.networkHelper));
        injectorFactories.put(PartnersSubscriptionNotificationFragment.class,
                () -> (AndroidInjector.Factory<PartnersSubscriptionNotificationFragment>) fragment -> instance ->
                        instance.presenter = new PartnersSubscriptionNotificationPresenter(component.screenCicerone.getRouter(),
                                component.resourceProvider, component.partnersSubscriptionStore));
    }

    /** The in-app subscriptions' screens. */
    void putSubscriptionInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        // This method registers only the success and activation screens. Because it is
        // package-visible, these entries can be added without the partner ones.
        injectorFactories.put(SuccessSubscribeFragment.class, () -> (AndroidInjector.Factory<SuccessSubscribeFragment>) fragment -> instance ->
                instance.presenter = new SuccessSubscribePresenter(component.eventTracker(), component.screenCicerone.getRouter()));
        // This entry is cast to ActivateSubscriptionFragmentInjector.Builder, not to
        // AndroidInjector.Factory. The presenter gets both the payment service and the socket that
        // the same service returns, both read from the component's payment graph at injection
        // time.
        injectorFactories.put(ActivateSubscriptionFragmentV2.class, () -> (ActivateSubscriptionFragmentInjector.Builder) fragment -> instance ->
                instance.presenter = new ActivateSubscribePresenterV2(component.eventTracker(), component.screenCicerone.getRouter(),
                        component.subscribeManager(), errorHandler(), component.paymentGraph.paymentService,
                        component.paymentGraph.paymentService.getPaymentSocket()));
    }

    /**
     * Builds a new handler on each call, so each presenter that asks for one gets its own instance
     * over the component's network helper, resource provider and event tracker.
     */
    private ApiErrorHandler errorHandler() {
        return new ApiErrorHandler(component.networkHelper, component.resourceProvider, component.eventTracker());
    }
}
