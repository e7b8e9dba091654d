/*
 * Creates, once per graph, the sign-in objects that several screens share: the login repository,
 * the country manager and the country-pick bus. It then registers injector factories that give
 * each sign-in fragment a new presenter on every injection. Because the shared objects are made in
 * the constructor, every presenter built later gets the same instances; AuthLegacyGraph also reads
 * loginRepository and countryManager through the component. The router, deeplink handler, payment
 * zone preferences and courier manager are read from the component at injection time.
 */
package unnamed;

import android.app.Application;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

import retrofit2.Retrofit;

import ru.sytetor.android.network.api.ApiService;
import ru.sytetor.android.network.api.AuthApiService;
import ru.sytetor.android.presentation.country.CountryManager;
import ru.sytetor.android.presentation.courier.yandex.DisableProTariffFragment;
import ru.sytetor.android.presentation.courier.yandex.DisableProTariffPresenter;
import ru.sytetor.android.presentation.country.XmlCountriesProvider;
import ru.sytetor.android.presentation.country.card.PickCountryDialogFragment;
import ru.sytetor.android.presentation.country.card.PickCountryDialogPresenter;
import ru.sytetor.android.presentation.registration.CongratulationFragment;
import ru.sytetor.android.presentation.registration.CongratulationPresenter;
import ru.sytetor.android.presentation.registration.calling.PhoneRegistrationFragment;
import ru.sytetor.android.presentation.registration.calling.PhoneRegistrationPresenter;
import ru.sytetor.android.presentation.registration.confirmation.ConfirmationAuthFragment;
import ru.sytetor.android.presentation.registration.confirmation.ConfirmationAuthPresenter;

/**
 * The sign-in part of the object graph (DaggerAppComponent, section "sign-in"): the login
 * repository on the auth API, the phone country codes, and the presenters and injectors of the
 * phone sign-in and confirmation screens and the phone code picker. The main screen's singletons are taken from the component.
 */
final class AuthGraph {
    /**
     * Held so the lambdas can read the component's router and other fields lazily, at each
     * injection.
     */
    private final DaggerAppComponent component;
    private final Application application;
    private final TokenManager tokenManager;
    private final ProfileManager profileManager;
    private final EventTracker eventTracker;

    /**
     * Package-private so other graphs can reach it through the component. It is built with the
     * token manager, so any screen using it shares one token store.
     */
    final LoginRepository loginRepository;
    final CountryManager countryManager;
    /**
     * One bus instance; its value lies in being handed to more than one presenter.
     */
    final PickCountryBusEvent pickCountryBusEvent;

    /**
     * apiService and retrofit are used only here, to build the repository, and are not stored.
     */
    AuthGraph(DaggerAppComponent component, Application application, TokenManager tokenManager, ApiService apiService,
            Retrofit retrofit, ProfileManager profileManager, EventTracker eventTracker) {
        this.component = component;
        this.application = application;
        this.tokenManager = tokenManager;
        this.profileManager = profileManager;
        this.eventTracker = eventTracker;
        // retrofit.create returns a fresh AuthApiService proxy; it is made once, because the
        // repository is made once.
        loginRepository = new LoginRepository(apiService, retrofit.create(AuthApiService.class), tokenManager, application);
        // The country list comes from an XML provider on the application context, with a new
        // LocalisationChangeBusEvent that no other object here receives.
        countryManager = new CountryManager(application, new XmlCountriesProvider(eventTracker, application),
                new LocalisationChangeBusEvent(), eventTracker);
        pickCountryBusEvent = new PickCountryBusEvent();
    }

    /**
     * Each call makes a new handler, so every presenter gets its own handler and none is shared.
     */
    private ApiErrorHandler errorHandler() {
        return new ApiErrorHandler(component.networkHelper, component.resourceProvider, eventTracker);
    }

    void putInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        // The phone screen's presenter and the picker's presenter below both receive the same
        // pickCountryBusEvent. If either got a new bus, the two would stop sharing it. A
        // NetworkCapabilityChecker is created per injection.
        injectorFactories.put(PhoneRegistrationFragment.class,
                () -> (AndroidInjector.Factory<PhoneRegistrationFragment>) fragment -> instance ->
                        instance.presenter = new PhoneRegistrationPresenter(component.screenCicerone.getRouter(), countryManager,
                                loginRepository, eventTracker, errorHandler(), pickCountryBusEvent,
                                new NetworkCapabilityChecker(application), component.paymentZonePreferences));
        // The country-code picker uses the same countryManager as the phone screen, so both see
        // one country list.
        injectorFactories.put(PickCountryDialogFragment.class,
                () -> (AndroidInjector.Factory<PickCountryDialogFragment>) fragment -> instance ->
                        instance.presenter = new PickCountryDialogPresenter(countryManager, component.resourceProvider,
                                pickCountryBusEvent, eventTracker));
        // The confirmation presenter gets the shared loginRepository and the same tokenManager
        // that repository was built with.
        injectorFactories.put(ConfirmationAuthFragment.class,
                () -> (AndroidInjector.Factory<ConfirmationAuthFragment>) fragment -> instance ->
                        instance.presenter = new ConfirmationAuthPresenter(component.screenCicerone.getRouter(), loginRepository,
                                component.deeplinkHandler, tokenManager, errorHandler(), eventTracker, profileManager,
                                component.paymentZonePreferences));
        // The courier manager and remote config are taken from the component at injection time.
        injectorFactories.put(CongratulationFragment.class,
                () -> (AndroidInjector.Factory<CongratulationFragment>) fragment -> instance ->
                        instance.presenter = new CongratulationPresenter(component.screenCicerone.getRouter(), profileManager,
                                eventTracker, component.courierManager, component.remoteConfigManager()));
        // The router and courier manager are read from the component each time a fragment is
        // injected.
        injectorFactories.put(DisableProTariffFragment.class,
                () -> (AndroidInjector.Factory<DisableProTariffFragment>) fragment -> instance ->
                        instance.presenter = new DisableProTariffPresenter(component.screenCicerone.getRouter(), eventTracker,
                                component.courierManager));
    }
}
