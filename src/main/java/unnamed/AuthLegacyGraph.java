/*
 * Registers injector factories for the legacy password screens. Each injection builds a new
 * presenter and, through authManager(), a new AuthManager on a new Retrofit service, so password
 * and referral state do not carry between screens. One AppEventBus, made with the graph, goes to
 * every SMS code presenter. The country manager and login repository are read through
 * component.authGraph when a fragment is injected, so that graph must be set by then.
 */
package unnamed;

import android.app.Application;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

import ru.sytetor.android.network.api.ApiService;
import ru.sytetor.android.network.api.AuthApiServiceICharge;
import ru.sytetor.android.presentation.auth.CodeInputAuthFragment;
import ru.sytetor.android.presentation.auth.CodeInputPresenter;
import ru.sytetor.android.presentation.auth.phone.PhoneAuthFragment;
import ru.sytetor.android.presentation.auth.phone.PhoneAuthPresenter;
import ru.sytetor.android.presentation.auth.recovery.PhoneRecoveryPresenter;
import ru.sytetor.android.presentation.auth.recovery.RecoveryPhoneFragment;
import ru.sytetor.android.presentation.registration.PhoneFragmentRegistration;
import ru.sytetor.android.presentation.registration.PhoneRegistrationPresenter;

/**
 * The legacy password screens' part of the object graph (DaggerAppComponent, section "legacy
 * sign-in"): the phone + password sign-in, the password recovery's phone screen, the SMS code
 * screen and the phone + password registration, with their presenters. Nothing in the app opens them (README); the sign-in's country codes
 * and login repository and the main screen's singletons are taken from the component.
 */
final class AuthLegacyGraph {
    private final DaggerAppComponent component;
    private final Application application;
    private final TokenManager tokenManager;
    /**
     * Created when the graph is, so every CodeInputPresenter posts to this one instance.
     */
    private final AppEventBus eventBus = new AppEventBus();

    /**
     * The graph keeps only these three references; the auth service and its managers are built per
     * injection.
     */
    AuthLegacyGraph(DaggerAppComponent component, Application application, TokenManager tokenManager) {
        this.component = component;
        this.application = application;
        this.tokenManager = tokenManager;
    }

    /**
     * component.retrofit.create is called on every use, so each AuthManager gets its own service
     * proxy and its own isAuthorized and referral fields.
     */
    private AuthManager authManager() {
        return new AuthManager(component.retrofit.create(AuthApiServiceICharge.class));
    }

    /**
     * Each presenter gets a new handler, built from the component's network helper and resource
     * provider.
     */
    private ApiErrorHandler errorHandler() {
        return new ApiErrorHandler(component.networkHelper, component.resourceProvider, component.eventTracker());
    }

    void putInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        // The sign-in, recovery and registration screens navigate with appCicerone's router; the
        // SMS code screen uses screenCicerone's.
        injectorFactories.put(PhoneAuthFragment.class, () -> (AndroidInjector.Factory<PhoneAuthFragment>) fragment -> instance ->
                instance.presenter = new PhoneAuthPresenter(component.appCicerone.getRouter(), authManager(), component.eventTracker(),
                        component.profileManager(), errorHandler(), component.authGraph.countryManager, component.paymentManager,
                        component.powerBankManager));
        injectorFactories.put(RecoveryPhoneFragment.class, () -> (AndroidInjector.Factory<RecoveryPhoneFragment>) fragment -> instance ->
                instance.presenter = new PhoneRecoveryPresenter(component.appCicerone.getRouter(), authManager(), component.eventTracker(),
                        errorHandler(), component.authGraph.countryManager));
        // The code screen wraps the sign-in graph's loginRepository in a new AuthRepository. It
        // also gets new AuthPreferences and UserRepository objects, and a Navigator on the screen
        // router, the deeplink handler and the token manager.
        injectorFactories.put(CodeInputAuthFragment.class, () -> (AndroidInjector.Factory<CodeInputAuthFragment>) fragment -> instance ->
                instance.presenter = new CodeInputPresenter(new AuthRepository(component.authGraph.loginRepository),
                        new AuthPreferences(application), eventBus, component.eventTracker(),
                        new UserRepository(component.profileManager(), tokenManager), errorHandler(),
                        new Navigator(component.screenCicerone.getRouter(), component.deeplinkHandler, tokenManager)));
        injectorFactories.put(PhoneFragmentRegistration.class, () -> (AndroidInjector.Factory<PhoneFragmentRegistration>) fragment -> instance -> {
            // One AuthManager is made here and passed in two argument slots. Anything one role
            // stores in it, such as the referral code, is seen by the other; calling authManager()
            // twice would give two separate instances.
            AuthManager authManager = authManager();
            // StaticDataManager gets its own ApiService proxy from the component's Retrofit.
            instance.presenter = new PhoneRegistrationPresenter(component.appCicerone.getRouter(), authManager,
                    new StaticDataManager(component.retrofit.create(ApiService.class)), errorHandler(), component.authGraph.countryManager,
                    component.eventTracker(), component.deeplinkHandler, authManager);
        });
    }
}
