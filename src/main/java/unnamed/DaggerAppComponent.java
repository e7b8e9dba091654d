/*
 * Builds every shared object of the app in a single constructor pass, in three stages:
 * application-wide managers, then the main screen's singletons, then the section graphs. Each
 * section graph is given this component and the injectorFactories map through putInjectors. The
 * HTTP client sits behind a lazy holder, so its interceptors and authenticator, which need
 * screenCicerone, orderSocketClient and needLogOutBus assigned later in the constructor, are only
 * created on the first request. dispatchingAndroidInjector wraps the map, so activities, fragments
 * and services registered in it get their fields set from these instances, while mainPresenter
 * builds a new presenter from them on each call. Instances come only from builder(), which insists
 * on a non-null Application.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.BatteryManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.Router;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.sytetor.android.R;
import ru.sytetor.android.SytetorApp;
import ru.sytetor.android.network.api.ApiService;
import ru.sytetor.android.network.api.FirebaseTokenApiService;
import ru.sytetor.android.network.api.PartnersSubscriptionApiService;
import ru.sytetor.android.network.api.ReviewApi;
import ru.sytetor.android.network.api.SubscriptionApi;
import ru.sytetor.android.network.api.SubscriptionBannerApiService;
import ru.sytetor.android.network.interceptors.InterceptorComparator;
import ru.sytetor.android.network.interceptors.RequestIdInterceptor;
import ru.sytetor.android.network.interceptors.SytetorTokenInterceptor;
import ru.sytetor.android.payments.PaymentServiceApi;
import ru.sytetor.android.presentation.main.DrawerMainActivity;
import ru.sytetor.android.presentation.main.MainPresenter;
import ru.sytetor.android.workers.battery.BatteryWorker;

/**
 * The app's object graph, written the way Dagger would generate it: one instance of each manager
 * for the whole process, built with its dependencies, and the injectors that set the fields of
 * the application, activities and fragments through the *MembersInjector classes.
 */
public final class DaggerAppComponent {
    /** System property that points the app at another server, e.g. the backend stand-in in tests. */
    public static final String BASE_URL_PROPERTY = "sytetor.baseUrl";

    /**
     * Source of system services, string resources and the named SharedPreferences files opened by
     * preferences and store.
     */
    private final Application application;
    /**
     * Maps the class to be injected to the factory of its injector. It is filled only during the
     * constructor, directly and by each graph's putInjectors, and read whenever
     * dispatchingAndroidInjector is called. As it is a HashMap, a later put for the same class
     * replaces the earlier one.
     */
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories = new HashMap<>();

    // application
    private final TokenManager tokenManager;
    /**
     * Built once from the migration set and handed out by realmConfiguration().
     */
    private final RealmConfiguration realmConfiguration;
    private final RealmRepository realmRepository;
    /**
     * Package-private, as are courierManager and resourceProvider, so code in this package that
     * holds the component can reach them.
     */
    final Retrofit retrofit;
    /**
     * Main API, created from retrofit and shared by most managers and several graphs.
     */
    private final ApiService apiService;
    private final RemoteConfigManager remoteConfigManager;
    private final MessengerBotLauncher messengerBotLauncher;
    private final EventTracker eventTracker;
    final CourierManager courierManager;
    final ResourceProvider resourceProvider;
    private final ProfileManager profileManager;
    /**
     * One payments socket for the process: SubscribeManager, the map and payment graphs and the
     * authenticator all get this same instance.
     */
    private final CableSocketClient paymentsSocket;
    private final SubscribeManager subscribeManager;
    private final AppLifecycleManager appLifecycleManager;
    private final LowBatteryNotifier lowBatteryNotifier;
    /**
     * The same instance is handed to SubscribeManager, ActiveSubsGraph and each main presenter.
     */
    private final SubscriptionsBannerInteractor subscriptionsBannerInteractor;

    // main screen (package-private: the screens' sections reuse these singletons)
    final Cicerone<Router> appCicerone;
    /**
     * Screen-level navigation with the ScreenNavigator router type. Its router is also read by the
     * token interceptor and the authenticator when the HTTP client is first built.
     */
    final Cicerone<ScreenNavigator> screenCicerone;
    final RoutingStackHolder routingStackHolder;
    /**
     * The "auth" preferences file, the same file TokenManager was given; it is shared by the push
     * managers and the main presenter.
     */
    final SharedPreferences preferencesAuth;
    final SendAnalyticsUseCase sendAnalyticsUseCase;
    final NetworkHelper networkHelper;
    final SessionTracker sessionTracker;
    final PaymentManager paymentManager;
    final AppDeeplinkHandler deeplinkHandler;
    final LocationPushManager locationPushManager;
    final SupportManager supportManager;
    final PowerBankManager powerBankManager;
    final NeedCheckProUserBus needCheckProUserBus;
    /**
     * Handed to both the authenticator and the main presenter.
     */
    final SubjectHolder needLogOutBus;
    final PushManager pushManager;
    final PushTokenManager pushTokenManager;
    final OrderSocketClient orderSocketClient;
    final PartnersSubscriptionStore partnersSubscriptionStore;
    final PartnersSubscriptionRepository partnersSubscriptionRepository;
    final MenuFactory menuFactory;
    /**
     * Built from suppliers rather than instances; the main presenter reaches its createPresenter
     * through a function reference.
     */
    final MainMenuPresenterFactory mainMenuPresenterFactory;
    final LocationsPermissionsDataStorage locationsPermissionsDataStorage;
    final ScreenPaymentStateDataStorage screenPaymentStateDataStorage;
    final PaymentZonePreferences paymentZonePreferences;
    final SelectCountryUseCase selectCountryUseCase;

    // map screen
    final MapScreenGraph mapScreenGraph;
    // profile, history, support and info screens
    final ProfileGraph profileGraph;
    // sign-in
    final AuthGraph authGraph;
    // payments
    final PaymentGraph paymentGraph;
    // subscriptions, partners, bonuses
    final SubsGraph subsGraph;
    // renting
    final RentGraph rentGraph;
    // the order: release, return, finish, review
    final OrderGraph orderGraph;

    /**
     * Order of assignment matters: a manager must be built before any later line passes it on, or
     * that constructor would receive null. The lambdas below (the lazy client, the menu suppliers,
     * the injectors) read fields only when they run.
     */
    private DaggerAppComponent(Application application) {
        this.application = application;
        // application
        tokenManager = new TokenManager(preferences("auth"));
        // A LinkedHashSet keeps insertion order: the schema-two step first, then the two profile
        // steps.
        Set<DbMigration> migrations = new LinkedHashSet<>();
        migrations.add(SchemaVersionTwoMigrationFactory.create());
        migrations.add(new ProfileDbMigration());
        migrations.add(new ProfileDbMigration2());
        RealmFactory realmFactory = new RealmFactory();
        // Configuration and repository come from one RealmFactory, and the repository is built on
        // this same configuration.
        realmConfiguration = realmFactory.createConfiguration(migrations);
        realmRepository = realmFactory.createRepository(realmConfiguration);
        // When the property is unset, the api_base_url string resource is the base URL.
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, application.getString(R.string.api_base_url));
        // the client is built on the first request: its interceptors use the main screen's router and socket
        dagger.Lazy<OkHttpClient> okHttpClient = DoubleCheck.lazy((Provider<OkHttpClient>) this::okHttpClient);
        // Every call goes through callFactory to okHttpClient.get(). The first call builds the
        // client once under DoubleCheck, and later calls reuse it.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callFactory(request -> okHttpClient.get().newCall(request))
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
        // the refresh goes on a client of its own: a refused refresh is not itself authenticated again
        tokenManager.setTokenApi(retrofit.newBuilder().callFactory(new OkHttpClient()).build()
                .create(ru.sytetor.android.network.api.TokenApi.class));
        // Remote config from the Firebase singleton, built by RemoteConfigModule.
        remoteConfigManager = new RemoteConfigModule().provideRemoteConfigManager(FirebaseRemoteConfig.getInstance(), application);
        messengerBotLauncher = new MessengerBotLauncher(application);
        // The tracker also gets the battery service, cast to BatteryManager.
        eventTracker = new EventTracker(new AppMetricaTracker(application), messengerBotLauncher,
                (BatteryManager) application.getSystemService(Context.BATTERY_SERVICE));
        // CourierManager's flags live in the "courier" preferences file.
        courierManager = new CourierManager(store("courier"));
        resourceProvider = new ResourceProvider(application);
        // store("lease") is called again for PaymentManager, PaymentGraph and OrderGraph. Each
        // gets its own PreferenceStore2, but all of them read and write the one "lease" file.
        profileManager = new ProfileManager(realmRepository, new ProfileDataMapper(), new ProfileUiMapper(),
                resourceProvider, courierManager, tokenManager, apiService, store("lease"));
        // The channel name is passed twice, and the extra parameters map is empty.
        paymentsSocket = new CableSocketClient(tokenManager, "PaymentsChannel", "PaymentsChannel", Collections.emptyMap(),
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance());
        subscriptionsBannerInteractor = new SubscriptionsBannerInteractor();
        // Its APIs come from the shared retrofit, so they use the same lazy client and
        // interceptors.
        subscribeManager = new SubscribeManager(retrofit.create(SubscriptionApi.class), retrofit.create(ReviewApi.class),
                store("subscriptions"), tokenManager, paymentsSocket, retrofit.create(SubscriptionBannerApiService.class),
                subscriptionsBannerInteractor, new UserSubscriptionMapper());
        appLifecycleManager = new AppLifecycleManager(application);
        // Kept in a field so that batteryWorkerFactory, ProfileGraph and the main presenter all
        // use the same notifier.
        lowBatteryNotifier = new LowBatteryNotifier(store("battery"), apiService, eventTracker, remoteConfigManager,
                new VendingScheduleMapper(application, eventTracker), application);

        // main screen
        appCicerone = Cicerone.create();
        // Unlike appCicerone with its default Router, this one routes through a ScreenNavigator.
        screenCicerone = Cicerone.create(new ScreenNavigator());
        // One stack holder, shared by the deeplink handler, the menu presenters, the main
        // presenter and DrawerMainActivity.
        routingStackHolder = new RoutingStackHolder();
        preferencesAuth = preferences("auth");
        sendAnalyticsUseCase = new SendAnalyticsUseCase(eventTracker);
        networkHelper = new NetworkHelper(application);
        sessionTracker = new SessionTracker(store("session"), remoteConfigManager);
        paymentManager = new PaymentManager(apiService, retrofit.create(PaymentServiceApi.class), profileManager, store("lease"));
        // Deeplinks read the "promo" and "main" preference files; "main" is opened again for each
        // main presenter.
        deeplinkHandler = new AppDeeplinkHandler(new PromoPreferences(preferences("promo")), new MainStore(preferences("main")),
                eventTracker, tokenManager, routingStackHolder);
        locationPushManager = new LocationPushManager(apiService, application);
        supportManager = new SupportManager(apiService);
        powerBankManager = new PowerBankManager();
        needCheckProUserBus = new NeedCheckProUserBus();
        needLogOutBus = new SubjectHolder();
        pushManager = new PushManager(apiService, preferencesAuth);
        // Shares the "auth" file and the PushManager built just above.
        pushTokenManager = new PushTokenManager(preferencesAuth, tokenManager, retrofit.create(FirebaseTokenApiService.class), pushManager);
        orderSocketClient = new OrderSocketClient(application, tokenManager, eventTracker);
        partnersSubscriptionStore = new PartnersSubscriptionStore(tokenManager, remoteConfigManager, preferences("partners_subscription"));
        partnersSubscriptionRepository = new PartnersSubscriptionRepository(partnersSubscriptionStore,
                retrofit.create(PartnersSubscriptionApiService.class), new CurrentPartnersSubscriptionMapper(),
                new PartnerSubscriptionMapper(), remoteConfigManager, tokenManager, resourceProvider,
                new ActivePartnersSubscriptionCache());
        menuFactory = new MenuModule().provideMenuFactory(remoteConfigManager, subscribeManager, profileManager, partnersSubscriptionStore);
        // Each argument is a supplier that returns the shared instance; screenCicerone.getRouter()
        // is read each time its supplier is called.
        mainMenuPresenterFactory = MainMenuPresenterFactory.create(() -> tokenManager, () -> screenCicerone.getRouter(),
                () -> profileManager, () -> subscribeManager, () -> resourceProvider, () -> eventTracker,
                () -> sendAnalyticsUseCase, () -> routingStackHolder);
        locationsPermissionsDataStorage = new LocationsPermissionsDataStorage(application, store("location_permissions"));
        screenPaymentStateDataStorage = new ScreenPaymentStateDataStorage(application);
        paymentZonePreferences = new PaymentZonePreferences(store("payment_zone"));
        selectCountryUseCase = new SelectCountryUseCase(apiService, profileManager, eventTracker);
        // DrawerMainActivity's injector sets three things: a presenter provider that calls
        // mainPresenter on demand, the navigator holders of both Cicerones, and the routing stack
        // holder.
        injectorFactories.put(DrawerMainActivity.class, () -> (AndroidInjector.Factory<DrawerMainActivity>) activity -> instance -> {
            instance.setPresenterProvider(this::mainPresenter);
            // The list holds appCicerone's holder first, then screenCicerone's.
            instance.setNavigatorHolders(Arrays.asList(appCicerone.getNavigatorHolder(), screenCicerone.getNavigatorHolder()));
            instance.setRoutingStackHolder(routingStackHolder);
        });

        // map screen
        mapScreenGraph = new MapScreenGraph(this, application, tokenManager, apiService, profileManager, remoteConfigManager,
                messengerBotLauncher, eventTracker, paymentsSocket, subscribeManager);
        // Each graph gets this component and adds its injectors to the same map. A graph
        // registered later overwrites an earlier entry for the same class.
        mapScreenGraph.putInjectors(injectorFactories);
        profileGraph = new ProfileGraph(this, application, tokenManager, realmRepository, lowBatteryNotifier, courierManager);
        profileGraph.putInjectors(injectorFactories);
        // sign-in
        authGraph = new AuthGraph(this, application, tokenManager, apiService, retrofit, profileManager, eventTracker);
        authGraph.putInjectors(injectorFactories);
        subsGraph = new SubsGraph(this, apiService);
        subsGraph.putInjectors(injectorFactories);

        // payments
        paymentGraph = new PaymentGraph(this, application, retrofit, apiService, profileManager, remoteConfigManager,
                messengerBotLauncher, eventTracker, paymentsSocket, store("lease"), realmRepository);
        paymentGraph.putInjectors(injectorFactories);
        // renting
        rentGraph = new RentGraph(this, application, retrofit);
        rentGraph.putInjectors(injectorFactories);
        // These graphs are not stored in fields, so nothing here can reach them after putInjectors
        // returns.
        new CheckGraph(this, application, retrofit).putInjectors(injectorFactories);
        new PlansGraph(this).putInjectors(injectorFactories);
        // country: the guest's country and the user's payment zone
        new CountryGraph(this, tokenManager, apiService).putInjectors(injectorFactories);
        orderGraph = new OrderGraph(this, application, retrofit, messengerBotLauncher, store("lease"));
        orderGraph.putInjectors(injectorFactories);
        new BonusGraph(this, application, apiService, realmRepository).putInjectors(injectorFactories);
        new ActiveSubsGraph(this, subscriptionsBannerInteractor).putInjectors(injectorFactories);
        new RestGraph(this).putInjectors(injectorFactories);
        new LegacyGraph(this).putInjectors(injectorFactories);
        new LegacyMapGraph(this, application).putInjectors(injectorFactories);
        new LegacySubsGraph(this).putInjectors(injectorFactories);
        new LegacyTakeGraph(this, application).putInjectors(injectorFactories);
        new LegacyCheckGraph(this, application).putInjectors(injectorFactories);
        new AuthLegacyGraph(this, application, tokenManager).putInjectors(injectorFactories);
        new TermsGraph(this, application, apiService).putInjectors(injectorFactories);
        new SubsCancelGraph(this).putInjectors(injectorFactories);
        new LegacyScreensGraph(this, apiService).putInjectors(injectorFactories);

        // push: one FcmManager (PushNotifier) for the process; the FCM service is injected in its onCreate
        FcmManager fcmManager = new FcmManager(new PushNotifier(application,
                (android.app.NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE), eventTracker));
        // The service's injector sets the shared pushTokenManager, the one fcmManager built above,
        // and a dispatching injector over this same map.
        injectorFactories.put(ru.sytetor.android.fcm.SytetorFireBaseMessagingService.class,
                () -> (AndroidInjector.Factory<ru.sytetor.android.fcm.SytetorFireBaseMessagingService>) service -> instance -> {
                    instance.pushTokenManager = pushTokenManager;
                    instance.fcmManager = fcmManager;
                    // dispatchingAndroidInjector() runs on each injection and wraps the map as it
                    // is at that moment.
                    instance.dispatchingAndroidInjector = dispatchingAndroidInjector();
                });

        // deeplinks: DeepLinkActivity gets the tracker and its presenter (Moxy takes the injected one)
        injectorFactories.put(ru.sytetor.android.presentation.deeplink.DeepLinkActivity.class,
                () -> (AndroidInjector.Factory<ru.sytetor.android.presentation.deeplink.DeepLinkActivity>) activity -> instance -> {
                    instance.analyticsManager = eventTracker;
                    // A new DeeplinkPresenter is made for each injection, sharing the one tracker.
                    instance.presenter = new ru.sytetor.android.presentation.deeplink.DeeplinkPresenter(eventTracker);
                });
    }

    // main screen: one presenter per DrawerMainActivity (Moxy keeps it across recreations).
    MainPresenter mainPresenter() {
        // Each call makes a new presenter, along with a new ApiErrorHandler, new mappers and a new
        // StartSessionDailyManager. It reads authGraph.loginRepository and
        // paymentGraph.paymentService, so a call made before those graphs are assigned would throw
        // a NullPointerException. The DrawerMainActivity injector only passes a method reference,
        // so the call happens later.
        return new MainPresenter(authGraph.loginRepository, new ApiErrorHandler(networkHelper, resourceProvider, eventTracker), sessionTracker,
                appCicerone.getRouter(), tokenManager, profileManager, paymentGraph.paymentService, paymentManager, remoteConfigManager, eventTracker,
                deeplinkHandler, locationPushManager, sendAnalyticsUseCase, preferencesAuth, preferences("main"), supportManager,
                subscribeManager, new ProfileSubUiMapper(new ProfileUiMapper()), powerBankManager, needCheckProUserBus,
                needLogOutBus, pushTokenManager, orderSocketClient, lowBatteryNotifier, subscribeManager, courierManager,
                partnersSubscriptionRepository,
                realmRepository, mainMenuPresenterFactory::createPresenter, menuFactory, routingStackHolder,
                locationsPermissionsDataStorage, subscriptionsBannerInteractor, new StartSessionDailyManager(store("session_daily")),
                screenPaymentStateDataStorage, new YandexBannerUseCase(subscribeManager, paymentManager, profileManager,
                paymentGraph.paymentService, remoteConfigManager, partnersSubscriptionStore, orderSocketClient),
                messengerBotLauncher, paymentZonePreferences, selectCountryUseCase);
    }

    // application: the app's interceptors in their order (InterceptorComparator), on one client
    private OkHttpClient okHttpClient() {
        // Insertion order here is not the final order; InterceptorComparator.sorted decides it
        // below.
        Set<Interceptor> interceptors = new LinkedHashSet<>();
        interceptors.add(new SytetorTokenInterceptor(tokenManager, screenCicerone.getRouter(), eventTracker, application, orderSocketClient));
        interceptors.add(new RequestIdInterceptor(com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()));
        interceptors.add(RestGraph.userLocationInterceptor(application));
        // OkHttp consults the authenticator on a 401 challenge. It gets a fresh ResettableString,
        // and since the client is built once, there is one for the process.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .authenticator(new ru.sytetor.android.network.interceptors.AccessTokenAuthenticator(tokenManager,
                        screenCicerone.getRouter(), eventTracker, needLogOutBus, application, orderSocketClient,
                        new ResettableString(), paymentsSocket, com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()));
        // Interceptors are added in sorted order, which is the order OkHttp runs them for each
        // request.
        for (Interceptor interceptor : InterceptorComparator.sorted(interceptors)) {
            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Opens a private-mode file by name; the same name always gives the same file, as with "auth"
     * and "lease" here.
     */
    private SharedPreferences preferences(String name) {
        return application.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Makes a new wrapper on each call; two stores with one name share the file underneath.
     */
    private PreferenceStore2 store(String name) {
        return new PreferenceStore2(preferences(name));
    }

    /**
     * AppMembersInjector sets the application's fields and is given the whole component.
     */
    public void inject(SytetorApp app) {
        new AppMembersInjector(this).injectMembers(app);
    }

    /**
     * Makes a new DispatchingAndroidInjector per call over the live class-keyed map, with no
     * string-keyed factories.
     */
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
    }

    /**
     * These accessors expose the singletons to code in this package without handing out the
     * fields.
     */
    ProfileManager profileManager() {
        return profileManager;
    }

    /**
     * Makes a new factory per call, each one wrapping the single LowBatteryNotifier.
     */
    BatteryWorker.Factory batteryWorkerFactory() {
        return new BatteryWorker.Factory(lowBatteryNotifier);
    }

    RemoteConfigManager remoteConfigManager() {
        return remoteConfigManager;
    }

    SubscribeManager subscribeManager() {
        return subscribeManager;
    }

    RealmConfiguration realmConfiguration() {
        return realmConfiguration;
    }

    AppLifecycleManager appLifecycleManager() {
        return appLifecycleManager;
    }

    EventTracker eventTracker() {
        return eventTracker;
    }

    /**
     * Collects the Application before the component is built.
     */
    public static final class Builder {
        private Application application;

        private Builder() {
        }

        public Builder application(Application application) {
            // A null application fails here at once, with a NullPointerException.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        public DaggerAppComponent build() {
            // Calling build() without application(...) first throws IllegalStateException.
            Preconditions.checkBuilderRequirement(application, Application.class);
            return new DaggerAppComponent(application);
        }
    }
}
