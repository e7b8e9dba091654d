/*
 * Registers the injectors for the subscription history, empty history, cancellation info,
 * cancellation dialog and cancellation review screens in a shared map keyed by fragment class.
 * Each entry is a provider of an injector factory. When a fragment of that class is injected, its
 * factory builds a new presenter from the component's router, subscribe manager, event tracker and
 * other members, and assigns it to the fragment. One ChequeGenerateBus lives as long as this
 * graph. The entries exist only after putInjectors has run, so it must be called before any of
 * these fragments is injected.
 */
package unnamed;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

import ru.sytetor.android.presentation.subscription.inapp.delete.DeleteInfoFragment;
import ru.sytetor.android.presentation.subscription.inapp.delete.DeleteSubscriptionPresenter;
import ru.sytetor.android.presentation.subscription.inapp.delete.dialog.SaySubscriptionBottomDialogFragment;
import ru.sytetor.android.presentation.subscription.inapp.delete.dialog.SaySubscriptionPresenter;
import ru.sytetor.android.presentation.subscription.inapp.delete.review.ReviewSubscriptionFragment;
import ru.sytetor.android.presentation.subscription.inapp.delete.review.ReviewSubscriptionPresenter;
import ru.sytetor.android.presentation.subscription.inapp.history.HistorySubscriptionFragment;
import ru.sytetor.android.presentation.subscription.inapp.history.HistorySubscriptionPresenter;
import ru.sytetor.android.presentation.subscription.inapp.history.empty.EmptyHistorySubscriptionFragment;
import ru.sytetor.android.presentation.subscription.inapp.history.empty.EmptyHistorySubscriptionPresenter;

/**
 * The in-app subscription's payments and its cancelling in the object graph
 * (DaggerAppComponent): their presenters over the component's SubscribeManager and router.
 */
final class SubsCancelGraph {
    private final DaggerAppComponent component;
    /**
     * Created once per graph, so every HistorySubscriptionFragment injected through this graph
     * gets the same bus instance rather than a new one.
     */
    private final ChequeGenerateBus chequeGenerateBus = new ChequeGenerateBus();

    SubsCancelGraph(DaggerAppComponent component) {
        this.component = component;
    }

    void putInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        // The outer lambda is the Provider, the middle one is the factory that takes the fragment,
        // and the inner one is the injector that sets the fields. A new presenter is built on each
        // injection, while the bus is shared.
        injectorFactories.put(HistorySubscriptionFragment.class, () -> (AndroidInjector.Factory<HistorySubscriptionFragment>) fragment -> instance -> {
            instance.presenter = new HistorySubscriptionPresenter(component.screenCicerone.getRouter(), component.subscribeManager(),
                    new HistorySubscriptionUiMapper());
            instance.busChequeGenerate = chequeGenerateBus;
        });
        injectorFactories.put(EmptyHistorySubscriptionFragment.class, () -> (AndroidInjector.Factory<EmptyHistorySubscriptionFragment>) fragment -> instance ->
                instance.presenter = new EmptyHistorySubscriptionPresenter(component.screenCicerone.getRouter()));
        injectorFactories.put(DeleteInfoFragment.class, () -> (AndroidInjector.Factory<DeleteInfoFragment>) fragment -> instance ->
                instance.presenter = new DeleteSubscriptionPresenter(component.eventTracker(), component.screenCicerone.getRouter(),
                        component.subscribeManager()));
        // The dialog's presenter also gets a new ApiErrorHandler, built for each injection from
        // the component's network helper, resource provider and event tracker.
        injectorFactories.put(SaySubscriptionBottomDialogFragment.class, () -> (AndroidInjector.Factory<SaySubscriptionBottomDialogFragment>) fragment -> instance ->
                instance.presenter = new SaySubscriptionPresenter(component.eventTracker(), component.subscribeManager(),
                        new UserSubscriptionMapper(), new ApiErrorHandler(component.networkHelper, component.resourceProvider, component.eventTracker()),
                        component.screenCicerone.getRouter(), component.profileManager()));
        // Unlike the entries above, this one delegates to
        // ReviewSubscriptionFragmentMembersInjector. It passes a lambda rather than a presenter,
        // so a new ReviewSubscriptionPresenter is constructed whenever that injector invokes the
        // lambda.
        injectorFactories.put(ReviewSubscriptionFragment.class, () -> (AndroidInjector.Factory<ReviewSubscriptionFragment>) fragment ->
                new ReviewSubscriptionFragmentMembersInjector(() -> new ReviewSubscriptionPresenter(component.screenCicerone.getRouter(),
                        component.profileManager(), component.eventTracker(), component.subscribeManager()))::injectMembers);
    }
}
