/*
 * Adds injectors for three legacy fragments to the component's class-keyed map. Each injection
 * assigns new presenters built from component fields read at that moment. authManager and
 * errorHandler are plain factory methods, so every presenter gets its own instances.
 */
package unnamed;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

import ru.sytetor.android.network.api.AuthApiServiceICharge;
import ru.sytetor.android.presentation.auth.phone.RecoveryPhonePasswordFragment;
import ru.sytetor.android.presentation.auth.phone.RecoveryPhonePasswordPresenter;
import ru.sytetor.android.presentation.call.CallInfoFragment;
import ru.sytetor.android.presentation.call.CallInfoPresenter;
import ru.sytetor.android.presentation.location.photo.LocationPhotoDetailsFragment;
import ru.sytetor.android.presentation.location.photo.LocationPhotoDetailsPresenter;

/**
 * The legacy screens' part of the object graph (DaggerAppComponent, section "legacy"): the password
 * screens of the older sign-in and the older station card's photo screen, with their presenters.
 * Nothing in the app opens them (README); the main screen's singletons are taken from the component.
 */
final class LegacyGraph {
    private final DaggerAppComponent component;

    LegacyGraph(DaggerAppComponent component) {
        this.component = component;
    }

    /**
     * Creates a new Retrofit implementation of the auth API on each call.
     */
    private AuthManager authManager() {
        return new AuthManager(component.retrofit.create(AuthApiServiceICharge.class));
    }

    /**
     * A new error handler on each call, over the component's network helper, resources and
     * tracker.
     */
    private ApiErrorHandler errorHandler() {
        return new ApiErrorHandler(component.networkHelper, component.resourceProvider, component.eventTracker());
    }

    void putInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        // The call info presenter needs only the event tracker.
        injectorFactories.put(CallInfoFragment.class, () -> (AndroidInjector.Factory<CallInfoFragment>) fragment -> instance ->
                instance.presenter = new CallInfoPresenter(component.eventTracker()));
        // Navigates with the app-level cicerone's router, not the main screen's container router.
        injectorFactories.put(RecoveryPhonePasswordFragment.class,
                () -> (AndroidInjector.Factory<RecoveryPhonePasswordFragment>) fragment -> instance ->
                        instance.presenter = new RecoveryPhonePasswordPresenter(component.appCicerone.getRouter(), authManager(),
                                component.profileManager(), component.eventTracker(), errorHandler()));
        // This injector sets two fields; IconUtil takes the fragment's context, so requireContext
        // throws unless the fragment is attached when it is injected.
        injectorFactories.put(LocationPhotoDetailsFragment.class,
                () -> (AndroidInjector.Factory<LocationPhotoDetailsFragment>) fragment -> instance -> {
                    instance.presenter = new LocationPhotoDetailsPresenter();
                    instance.iconUtil = new IconUtil(instance.requireContext());
                });
    }
}
