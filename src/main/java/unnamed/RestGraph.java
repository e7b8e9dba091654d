package unnamed;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

/**
 * The rest of the screens' part of the object graph (DaggerAppComponent, section "rest"): the map's
 * rent details sheet. The main screen's singletons are taken from the component.
 */
final class RestGraph {
    private final DaggerAppComponent component;

    RestGraph(DaggerAppComponent component) {
        this.component = component;
    }

    void putInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        injectorFactories.put(RentDetailedBottomSheetFragment.class,
                () -> (AndroidInjector.Factory<RentDetailedBottomSheetFragment>) fragment -> instance -> {
                    instance.viewModelFactory = instance.requireActivity().getDefaultViewModelProviderFactory();
                    instance.router = component.screenCicerone.getRouter();
                    instance.bannerFactory = new NativeBannerFactory(component.resourceProvider);
                });
    }
}
