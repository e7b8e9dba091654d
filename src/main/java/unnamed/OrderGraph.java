package unnamed;


import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

import ru.sytetor.android.presentation.payment.error.ErrorStatusPresenter;
import ru.sytetor.android.presentation.payment.error.ShowErrorStatusFragment;
import ru.sytetor.android.presentation.review.ReviewFragment;
import ru.sytetor.android.presentation.review.ReviewPresenter;



/**
 * The order's part of the object graph (DaggerAppComponent, section "the order"): the screens after
 * an order is made: the release, why taking or returning failed, the return by number, the
 * thank-you screen and the review. The app's singletons come from the component.
 */
final class OrderGraph {
    private final DaggerAppComponent component;

    OrderGraph(DaggerAppComponent component) {
        this.component = component;
    }

    void putInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        injectorFactories.put(ShowErrorStatusFragment.class, () -> (AndroidInjector.Factory<ShowErrorStatusFragment>) fragment -> instance ->
                instance.presenter = new ErrorStatusPresenter(component.screenCicerone.getRouter(), component.eventTracker(),
                        component.paymentGraph.paymentService));
        ReviewFragmentMembersInjector reviewInjector = new ReviewFragmentMembersInjector(() -> new ReviewPresenter(
                component.screenCicerone.getRouter(), component.profileManager(), component.paymentGraph.reviewManager, component.eventTracker()));
        injectorFactories.put(ReviewFragment.class, () -> (AndroidInjector.Factory<ReviewFragment>) fragment -> reviewInjector::injectMembers);
    }
}
