/*
 * Wires the station check's injectors by hand. The constructor builds one vending repository and
 * one mapper, then a view model creator. Every dependency reaches the creator as a supplier, so
 * each is read from the component only when its supplier is called. putInjectors then puts five
 * entries in the class-keyed injector map, and each entry sets fields on the fragment being
 * injected.
 */
package unnamed;

import android.app.Application;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

import retrofit2.Retrofit;

import ru.sytetor.android.network.api.LocationApi;
import ru.sytetor.android.presentation.payment.bankcard.BankCardBottomSheetFragment;
import ru.sytetor.android.presentation.payment.bankcard.error.BankCardErrorBottomSheetFragment;
import ru.sytetor.android.presentation.payment.bankcard.progress.BankCardProgressBottomSheetFragment;
import ru.sytetor.android.presentation.payment.bankcard.progress.BankCardProgressPresenter;
import ru.sytetor.android.presentation.powerbank.validation.recheck.PowerbankRecheckNumberBottomSheetFragment;
import ru.sytetor.android.presentation.powerbank.validation.recheck.PowerbankRecheckNumberBottomSheetPresenter;

/**
 * The station check's part of the object graph (DaggerAppComponent, section "the station check"):
 * its view model with the screen's arguments, the recheck sheet and the card sheet of the take
 * flow with its progress sheet. The app's singletons come from the component.
 */
final class CheckGraph {
    private final DaggerAppComponent component;
    /**
     * Used for AppUtils and the AppMetrica tracker in place of an activity context.
     */
    private final Application application;
    private final VendingRepository vendingRepository;
    private final VendingMapper vendingMapper;

    /** The station check's view model for a station, taking or returning (PowerBankCheckFragment's factory), made by PowerBankCheckViewModelCreator. */
    private final PowerBankCheckViewModel.Factory.ViewModelFactory viewModelFactory;

    CheckGraph(DaggerAppComponent component, Application application, Retrofit retrofit) {
        this.component = component;
        this.application = application;
        // One repository over the Retrofit location API, handed to every view model through its
        // supplier.
        vendingRepository = new VendingRepository(retrofit.create(LocationApi.class));
        // Reads the schedule mapper now, so component.mapScreenGraph must be set before this graph
        // is built.
        vendingMapper = new VendingMapper(component.mapScreenGraph.vendingScheduleMapper);
        // The suppliers for OrderFinishUseCase, the error handler and the AppMetrica tracker make
        // a new instance per call; the others return what the component or this graph already
        // holds.
        PowerBankCheckViewModelCreator factory = PowerBankCheckViewModelCreator.create(() -> component.paymentGraph.paymentService,
                () -> new OrderFinishUseCase(component.paymentManager, component.powerBankManager, component.paymentGraph.reviewManager),
                () -> component.sendAnalyticsUseCase,
                () -> new ViewModelApiErrorHandler(component.networkHelper, component.resourceProvider, component.eventTracker(), component.screenCicerone.getRouter()),
                () -> vendingRepository, component::subscribeManager, () -> component.paymentManager, () -> component.orderSocketClient,
                component::profileManager, component::remoteConfigManager, () -> component.mapScreenGraph.userLocationManager,
                () -> new AppMetricaTracker(application), () -> component.resourceProvider, () -> component.partnersSubscriptionRepository,
                () -> component.orderGraph.partnerBannerRepository, () -> vendingMapper, () -> component.mapScreenGraph.vendingScheduleMapper,
                () -> component.screenCicerone.getRouter());
        // Adapts provideViewModel to the fragment's factory type; every PowerBankCheckFragment
        // gets this same factory.
        viewModelFactory = factory::provideViewModel;
    }

    /**
     * Each put replaces any entry already there for that class.
     */
    void putInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        injectorFactories.put(PowerBankCheckFragment.class, () -> (AndroidInjector.Factory<PowerBankCheckFragment>) fragment -> instance ->
                instance.powerBankCheckViewModelFactory = viewModelFactory);
        injectorFactories.put(PowerbankRecheckNumberBottomSheetFragment.class, () -> (AndroidInjector.Factory<PowerbankRecheckNumberBottomSheetFragment>) fragment -> instance ->
                instance.presenter = new PowerbankRecheckNumberBottomSheetPresenter(component.eventTracker(), component.screenCicerone.getRouter()));
        // Two fields are set in one injection; the card presenter comes from the payment graph's
        // cardPresenter() each time.
        injectorFactories.put(BankCardBottomSheetFragment.class, () -> (AndroidInjector.Factory<BankCardBottomSheetFragment>) fragment -> instance -> {
            instance.presenter = component.paymentGraph.cardPresenter();
            instance.appUtils = new AppUtils(application);
        });
        // The error sheet needs only AppUtils; no presenter is set.
        injectorFactories.put(BankCardErrorBottomSheetFragment.class, () -> (AndroidInjector.Factory<BankCardErrorBottomSheetFragment>) fragment -> instance ->
                instance.appUtils = new AppUtils(application));
        // The progress presenter takes no dependencies and is new on each injection.
        injectorFactories.put(BankCardProgressBottomSheetFragment.class, () -> (AndroidInjector.Factory<BankCardProgressBottomSheetFragment>) fragment -> instance ->
                instance.presenter = new BankCardProgressPresenter());
    }
}
