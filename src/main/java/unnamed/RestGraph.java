package unnamed;

import android.app.Application;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

import ru.sytetor.android.managers.UserLocationManager;
import ru.sytetor.android.network.interceptors.UserLocationInterceptor;

/**
 * The rest of the screens' part of the object graph (DaggerAppComponent, section "rest"): the map's
 * rent details sheet; the location header of the app's requests. The main screen's singletons are taken from the component.
 */
final class RestGraph {
    private final DaggerAppComponent component;

    RestGraph(DaggerAppComponent component) {
        this.component = component;
    }

    /** The app's location header on its requests, with the location key kept in the device's keystore. */
    static UserLocationInterceptor userLocationInterceptor(Application application) {
        return new UserLocationInterceptor(application, new EncryptionManager(),
                new GetUserLocationUseCase(new UserLocationManager(application)));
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
