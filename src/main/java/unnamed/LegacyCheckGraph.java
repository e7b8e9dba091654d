/*
 * Registers injectors for the deposit dialog and the legacy check fragment into the component's
 * class-keyed map, and each injection assigns a newly built presenter. The shared managers come
 * from the component's fields and its paymentGraph, mapScreenGraph and orderGraph. These are read
 * when a fragment is injected, not when this graph is constructed.
 */
package unnamed;

import android.app.Application;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

import ru.sytetor.android.presentation.deposit.DepositInfoFragment;
import ru.sytetor.android.presentation.deposit.DepositInfoPresenter;
import ru.sytetor.android.presentation.powerbank.validation.LocationIdUiMapper;
import ru.sytetor.android.presentation.powerbank.validation.OrdersV2Presenter;
import ru.sytetor.android.presentation.powerbank.validation.PaymentV1Presenter;
import ru.sytetor.android.presentation.powerbank.validation.PowerBankCheckingFragment;
import ru.sytetor.android.presentation.powerbank.validation.PowerBankCheckingPresenter;
import ru.sytetor.android.presentation.powerbank.validation.WorkTimeHelper;

/**
 * The legacy station check's part of the object graph (DaggerAppComponent, section "legacy"): the
 * older check screen (powerbank/validation/PowerBankCheckingFragment) and its deposit dialog, with
 * their presenters. Nothing in the app opens them (README); the singletons are taken from the component.
 */
final class LegacyCheckGraph {
    /**
     * The only source of shared dependencies; only the reference is kept, and its fields are read
     * on each injection.
     */
    private final DaggerAppComponent component;
    /**
     * Used only to build the checking presenter's AppUtils.
     */
    private final Application application;

    LegacyCheckGraph(DaggerAppComponent component, Application application) {
        this.component = component;
        this.application = application;
    }

    /** The legacy check's presenter over the app's managers; its order and payment helpers pay through the app's PaymentService. */
    private PowerBankCheckingPresenter checkingPresenter() {
        // One router from the main screen's container cicerone goes to the checking presenter and
        // to both payment helpers, so all three navigate in the same container.
        ScreenNavigator router = component.screenCicerone.getRouter();
        // Every call builds a new presenter along with a new error handler, mappers, work-time
        // helper and payment helpers; nothing here is cached.
        return new PowerBankCheckingPresenter(router, component.eventTracker(), component.powerBankManager,
                new ApiErrorHandler(component.networkHelper, component.resourceProvider, component.eventTracker()),
                component.paymentManager, component.remoteConfigManager(), component.paymentGraph.reviewManager,
                component.subscribeManager(), component.mapScreenGraph.locationsManager, new LocationIdUiMapper(), new WorkTimeHelper(),
                component.resourceProvider, new AppUtils(application), component.partnersSubscriptionStore,
                component.partnersSubscriptionRepository, component.orderGraph.partnerBannerRepository,
                new PaymentV1Presenter(component.paymentGraph.paymentService, component.powerBankManager, router),
                component.profileManager(),
                new OrdersV2Presenter(component.paymentGraph.paymentService, component.powerBankManager, router),
                component.mapScreenGraph.userLocationManager);
    }

    /**
     * Each entry goes Provider, then Factory.create(fragment), then inject(instance); the create
     * argument is unused, and inject only assigns the presenter field.
     */
    void putInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        injectorFactories.put(DepositInfoFragment.class, () -> (AndroidInjector.Factory<DepositInfoFragment>) fragment -> instance ->
                instance.presenter = new DepositInfoPresenter(component.eventTracker()));
        injectorFactories.put(PowerBankCheckingFragment.class, () -> (AndroidInjector.Factory<PowerBankCheckingFragment>) fragment -> instance ->
                instance.presenter = checkingPresenter());
    }
}
