package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.BatteryManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.sytetor.android.R;
import ru.sytetor.android.SytetorApp;
import ru.sytetor.android.network.api.ApiService;
import ru.sytetor.android.network.api.ReviewApi;
import ru.sytetor.android.network.api.SubscriptionApi;
import ru.sytetor.android.network.api.SubscriptionBannerApiService;
import ru.sytetor.android.workers.battery.BatteryWorker;

/**
 * The app's object graph, written the way Dagger would generate it: one instance of each manager
 * for the whole process, built with its dependencies, and the injectors that set the fields of
 * the application, activities and fragments through the *MembersInjector classes.
 */
public final class DaggerAppComponent {
    /** System property that points the app at another server, e.g. the backend stand-in in tests. */
    public static final String BASE_URL_PROPERTY = "sytetor.baseUrl";

    private final Application application;
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories = new HashMap<>();

    // application
    private final TokenManager tokenManager;
    private final RealmConfiguration realmConfiguration;
    private final RealmRepository realmRepository;
    private final Retrofit retrofit;
    private final ApiService apiService;
    private final RemoteConfigManager remoteConfigManager;
    private final MessengerBotLauncher messengerBotLauncher;
    private final EventTracker eventTracker;
    private final CourierManager courierManager;
    private final ProfileManager profileManager;
    private final CableSocketClient paymentsSocket;
    private final SubscribeManager subscribeManager;
    private final AppLifecycleManager appLifecycleManager;
    private final LowBatteryNotifier lowBatteryNotifier;

    private DaggerAppComponent(Application application) {
        this.application = application;
        // application
        tokenManager = new TokenManager(preferences("auth"));
        Set<DbMigration> migrations = new LinkedHashSet<>();
        migrations.add(SchemaVersionTwoMigrationFactory.create());
        migrations.add(new ProfileDbMigration());
        migrations.add(new ProfileDbMigration2());
        RealmFactory realmFactory = new RealmFactory();
        realmConfiguration = realmFactory.createConfiguration(migrations);
        realmRepository = realmFactory.createRepository(realmConfiguration);
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, application.getString(R.string.api_base_url));
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient.Builder().build())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
        remoteConfigManager = new RemoteConfigModule().provideRemoteConfigManager(FirebaseRemoteConfig.getInstance(), application);
        messengerBotLauncher = new MessengerBotLauncher(application);
        eventTracker = new EventTracker(new AppMetricaTracker(application), messengerBotLauncher,
                (BatteryManager) application.getSystemService(Context.BATTERY_SERVICE));
        courierManager = new CourierManager(store("courier"));
        profileManager = new ProfileManager(realmRepository, new ProfileDataMapper(), new ProfileUiMapper(),
                new ResourceProvider(application), courierManager, tokenManager, apiService, store("lease"));
        paymentsSocket = new CableSocketClient(tokenManager, "PaymentsChannel", "PaymentsChannel", Collections.emptyMap(),
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance());
        subscribeManager = new SubscribeManager(retrofit.create(SubscriptionApi.class), retrofit.create(ReviewApi.class),
                store("subscriptions"), tokenManager, paymentsSocket, retrofit.create(SubscriptionBannerApiService.class),
                new SubscriptionsBannerInteractor(), new UserSubscriptionMapper());
        appLifecycleManager = new AppLifecycleManager(application);
        lowBatteryNotifier = new LowBatteryNotifier(store("battery"), apiService, eventTracker, remoteConfigManager,
                new VendingScheduleMapper(application, eventTracker), application);
    }

    public static Builder builder() {
        return new Builder();
    }

    private SharedPreferences preferences(String name) {
        return application.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private PreferenceStore2 store(String name) {
        return new PreferenceStore2(preferences(name));
    }

    public void inject(SytetorApp app) {
        new AppMembersInjector(this).injectMembers(app);
    }

    DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
    }

    ProfileManager profileManager() {
        return profileManager;
    }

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

    public static final class Builder {
        private Application application;

        private Builder() {
        }

        public Builder application(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        public DaggerAppComponent build() {
            Preconditions.checkBuilderRequirement(application, Application.class);
            return new DaggerAppComponent(application);
        }
    }
}
