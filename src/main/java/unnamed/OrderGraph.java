package unnamed;

import android.app.Application;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

import ru.sytetor.android.presentation.payment.error.ErrorStatusPresenter;
import ru.sytetor.android.presentation.payment.error.ShowErrorStatusFragment;

/**
 * The order's part of the object graph (DaggerAppComponent, section "the order"): the screens after
 * an order is made: the release, why taking or returning failed, the return by number, the
 * thank-you screen and the review. The app's singletons come from the component.
 */
final class OrderGraph {
    private final DaggerAppComponent component;
    private final Application application;

    OrderGraph(DaggerAppComponent component, Application application) {
        this.component = component;
        this.application = application;
    }

    void putInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        injectorFactories.put(ShowErrorStatusFragment.class, () -> (AndroidInjector.Factory<ShowErrorStatusFragment>) fragment -> instance ->
                instance.presenter = new ErrorStatusPresenter(component.screenCicerone.getRouter(), component.eventTracker(),
                        component.paymentGraph.paymentService));
    }
}
