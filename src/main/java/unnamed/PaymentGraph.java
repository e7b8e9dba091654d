/*
 * The constructor builds this part's long-lived objects once: the review manager first, because
 * the payment service takes it, then the payment service, the vending repository and the payment
 * ways factory. The presenter methods and the injectors build a new presenter on each call.
 * putInjectors registers, per fragment class, the code that sets a presenter or a view model
 * factory on each new fragment. All of them share the single payment service.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

import retrofit2.Retrofit;

import ru.sytetor.android.network.api.ApiService;
import ru.sytetor.android.network.api.LocationApi;
import ru.sytetor.android.payments.PaymentService;
import ru.sytetor.android.payments.PaymentServiceApi;
import ru.sytetor.android.payments.PaymentService_Factory;
import ru.sytetor.android.payments.payment_ways.PaymentWaysBottomSheetFragment;
import ru.sytetor.android.payments.payment_ways.PaymentWaysBottomSheetFragment_MembersInjector;
import ru.sytetor.android.payments.payment_ways.PaymentWaysViewModel;
import ru.sytetor.android.payments.payment_ways.PaymentWaysViewModel_Companion_Factory_Impl;
import ru.sytetor.android.payments.payment_ways.PaymentWaysViewModel_Factory;
import ru.sytetor.android.presentation.modal.payment.PaymentChooseSettingsPresenter;
import ru.sytetor.android.presentation.modal.payment.PaymentsChooseCardDialog;
import ru.sytetor.android.presentation.modal.payment.PaymentsSettingsFragment;
import ru.sytetor.android.presentation.modal.payment.PaymentsSettingsPresenter;
import ru.sytetor.android.presentation.payment.error.FailedPaymentFragment;
import ru.sytetor.android.presentation.payment.error.FailedPaymentPresenter;
import ru.sytetor.android.presentation.payment.card.CardPresenter;
import ru.sytetor.android.presentation.payment.card.UpdateCardFragment;
import ru.sytetor.android.presentation.webview_payment.WebViewPaymentFragment;
import ru.sytetor.android.presentation.webview_payment.WebviewPaymentPresenter;

/**
 * The payments' part of the object graph (DaggerAppComponent, section "payments"): one
 * PaymentService for the app, the payment ways sheet's view model factory, the payment methods
 * screen's presenter, the add-card web page's view model, the card entry's, the payment page's and the legacy card or Google Pay choice's presenters, and the injectors of these screens. The main screen's singletons are taken
 * from the component.
 */
final class PaymentGraph {
    /**
     * Read inside lambdas and presenter methods when they run, so values such as the router come
     * from the component at that moment.
     */
    private final DaggerAppComponent component;
    private final Application application;
    private final ApiService apiService;
    private final ProfileManager profileManager;
    private final RemoteConfigManager remoteConfigManager;
    private final EventTracker eventTracker;
    private final MessengerBotLauncher messengerBotLauncher;
    private final CableSocketClient paymentsSocket;

    /**
     * Every presenter, view model and factory built here gets this same instance.
     */
    final PaymentService paymentService;
    /** The one review manager (the payment service's and the review screen's). */
    final ReviewManager reviewManager;
    private final Provider<PaymentWaysViewModel.Companion.Factory> paymentWaysFactory;
    /**
     * One instance, shared by the payment ways sheet's injector and the add-card web page.
     */
    private final ViewModelProvider.Factory viewModelFactory = new PaymentViewModelFactory();
    private final VendingRepository vendingRepository;

    PaymentGraph(DaggerAppComponent component, Application application, Retrofit retrofit, ApiService apiService,
            ProfileManager profileManager, RemoteConfigManager remoteConfigManager, MessengerBotLauncher messengerBotLauncher,
            EventTracker eventTracker, CableSocketClient paymentsSocket, PreferenceStore2 preferencesLease,
            RealmRepository realmRepository) {
        this.component = component;
        this.application = application;
        this.apiService = apiService;
        this.profileManager = profileManager;
        this.remoteConfigManager = remoteConfigManager;
        this.eventTracker = eventTracker;
        this.messengerBotLauncher = messengerBotLauncher;
        this.paymentsSocket = paymentsSocket;
        // Must come before paymentService, whose factory takes it as an argument.
        reviewManager = new ReviewManager(preferencesLease, retrofit.create(ru.sytetor.android.network.api.ReviewApi.class));
        // The arguments are positional for the generated factory; this graph gets its own Gson.
        paymentService = PaymentService_Factory.newInstance(retrofit.create(PaymentServiceApi.class), paymentsSocket,
                component.orderSocketClient, component.screenPaymentStateDataStorage, reviewManager,
                messengerBotLauncher, component.sendAnalyticsUseCase, eventTracker, preferencesLease, new Gson());
        vendingRepository = new VendingRepository(retrofit.create(LocationApi.class));
        // A local captured by the provider lambda below, so every payment ways view model gets
        // this one use case.
        GetProfileRemoteUseCase getProfileRemoteUseCase = new GetProfileRemoteUseCase(apiService, new ProfileUiMapper(),
                realmRepository, new ProfileDataMapper());
        // Each lambda is a Provider that is read only when a view model is made, so the router is
        // taken from screenCicerone then and not at construction.
        paymentWaysFactory = PaymentWaysViewModel_Companion_Factory_Impl.create(PaymentWaysViewModel_Factory.create(
                () -> paymentService, () -> getProfileRemoteUseCase, () -> component.sendAnalyticsUseCase,
                () -> component.orderSocketClient, () -> component.resourceProvider,
                () -> component.screenCicerone.getRouter()));
    }

    /** One presenter per payment methods screen (Moxy keeps it across recreations). */
    PaymentsSettingsPresenter paymentsSettingsPresenter() {
        // Each call also creates its own ApiErrorHandler.
        return new PaymentsSettingsPresenter(new ApiErrorHandler(component.networkHelper, component.resourceProvider, eventTracker),
                paymentService, component.paymentManager, remoteConfigManager, eventTracker, profileManager,
                component.resourceProvider);
    }

    /** One presenter per card entry screen or sheet (the card, its 3-D Secure, the card's Google Pay). */
    CardPresenter cardPresenter() {
        // Each card presenter gets its own BePaidManager, ApiErrorHandler and VendingMapper, and
        // shares the vending repository.
        return new CardPresenter(component.screenCicerone.getRouter(), eventTracker, component.powerBankManager,
                new ApiErrorHandler(component.networkHelper, component.resourceProvider, eventTracker), paymentService,
                component.paymentManager, new BePaidManager(), profileManager, remoteConfigManager, component.sendAnalyticsUseCase,
                vendingRepository, new VendingMapper(new VendingScheduleMapper(application, eventTracker)));
    }

    /**
     * Keys are fragment classes, so Map.put replaces any injector already registered for that
     * class. The outer lambda is the Provider. The middle one is the Factory's create, which
     * receives the fragment. The inner one is the injector, which sets fields on the instance it
     * is given.
     */
    void putInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        // One members injector serves every payment ways sheet.
        PaymentWaysBottomSheetFragment_MembersInjector paymentWaysInjector =
                new PaymentWaysBottomSheetFragment_MembersInjector(() -> viewModelFactory, paymentWaysFactory);
        injectorFactories.put(PaymentWaysBottomSheetFragment.class,
                () -> (AndroidInjector.Factory<PaymentWaysBottomSheetFragment>) fragment -> paymentWaysInjector::injectMembers);
        PaymentsSettingsFragmentMembersInjector paymentsSettingsInjector =
                new PaymentsSettingsFragmentMembersInjector(this::paymentsSettingsPresenter);
        // The add-card fragment gets only the shared view model factory, which builds its
        // AddCardWebViewViewModel.
        injectorFactories.put(AddCardWebViewFragment.class, () -> (AndroidInjector.Factory<AddCardWebViewFragment>) fragment -> instance ->
                instance.viewModelFactory = viewModelFactory);
        injectorFactories.put(PaymentsSettingsFragment.class,
                () -> (AndroidInjector.Factory<PaymentsSettingsFragment>) fragment -> paymentsSettingsInjector::injectMembers);
        // A new CardPresenter on each injection.
        injectorFactories.put(UpdateCardFragment.class, () -> (AndroidInjector.Factory<UpdateCardFragment>) fragment -> instance ->
                instance.presenter = cardPresenter());
        // The payment page's presenter gets the payments socket and the messenger launcher
        // directly.
        injectorFactories.put(WebViewPaymentFragment.class, () -> (AndroidInjector.Factory<WebViewPaymentFragment>) fragment -> instance ->
                instance.presenter = new WebviewPaymentPresenter(eventTracker, paymentsSocket, messengerBotLauncher));
        injectorFactories.put(PaymentsChooseCardDialog.class, () -> (AndroidInjector.Factory<PaymentsChooseCardDialog>) fragment -> instance ->
                instance.presenter = new PaymentChooseSettingsPresenter(component.screenCicerone.getRouter(), eventTracker,
                        new ApiErrorHandler(component.networkHelper, component.resourceProvider, eventTracker), paymentService,
                        component.powerBankManager));
        // Registered under the subcomponent builder's type, but with the same lambda shape: a new
        // FailedPaymentPresenter is set on each fragment.
        injectorFactories.put(FailedPaymentFragment.class, () -> (FailedPaymentFragmentSubcomponent.FailedPaymentFragmentSubcomponentBuilder)
                fragment -> instance -> instance.presenter = new FailedPaymentPresenter(component.screenCicerone.getRouter(), eventTracker));
    }

    /** The payment screens' view models. */
    private final class PaymentViewModelFactory implements ViewModelProvider.Factory {
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The class is compared by identity, and AddCardWebViewViewModel is the only type this
            // factory builds.
            if (modelClass == AddCardWebViewViewModel.class) {
                // The router is read once, so the view model and its error handler share the same
                // one.
                ScreenNavigator router = component.screenCicerone.getRouter();
                return modelClass.cast(new AddCardWebViewViewModel(paymentService, router, paymentsSocket,
                        component.sendAnalyticsUseCase, new ViewModelApiErrorHandler(component.networkHelper, component.resourceProvider,
                        eventTracker, router), messengerBotLauncher, new NetworkCapabilityChecker(application),
                        component.routingStackHolder, new OpenUrlUseCase(application)));
            }
            // Any other class fails here, at the view model's creation.
            throw new IllegalArgumentException("Unknown view model " + modelClass.getName());
        }
    }
}
