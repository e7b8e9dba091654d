package unnamed;

import android.app.Application;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

import ru.sytetor.android.presentation.support.SupportBottomDialogFragment;
import ru.sytetor.android.presentation.support.SupportPresenter;

/**
 * The profile's part of the object graph (DaggerAppComponent, section "profile"): the support
 * sheet, the profile, the rent history and the info screens, with their presenters. The main
 * screen's singletons are taken from the component.
 */
final class ProfileGraph {
    private final DaggerAppComponent component;
    private final Application application;

    ProfileGraph(DaggerAppComponent component, Application application) {
        this.component = component;
        this.application = application;
    }

    void putInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        injectorFactories.put(SupportBottomDialogFragment.class,
                () -> (AndroidInjector.Factory<SupportBottomDialogFragment>) fragment -> instance ->
                        SupportPresenterInjector.injectPresenter(instance, new SupportPresenter(component.paymentManager,
                                component.eventTracker(), component.supportManager)));
    }
}
