/*
 * Presenter for the maintenance screen. On every attach it sends the support bot URLs from remote
 * config to the view and starts polling the status endpoint, and each value from that stream
 * replaces the top screen with the map. Subscriptions live in one CompositeDisposable that
 * detachView clears, and the static accessors let helper classes such as DisposableTracker reach
 * it. On the first attach only, it reports a maintenance screen analytics event, adding the last
 * order number when a lease is active.
 */
package ru.sytetor.android.presentation.technical;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import moxy.InjectViewState;

import ru.sytetor.android.network.api.TechApi;
import ru.sytetor.android.payments.PaymentService;
import ru.sytetor.android.presentation.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.TechnicalView;
import unnamed.PaymentManager;
import unnamed.RemoteConfigManager;
import unnamed.ScreenNavigator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import unnamed.NavigateToMapScreen;
import unnamed.EventTracker;

@InjectViewState
public final class TechicalPresenter extends BasePresenter<TechnicalView> {
    private final ScreenNavigator router;
    private final EventTracker analyticsManager;
    private final PaymentService paymentService;
    private final PaymentManager paymentManager;
    private final TechApi techApi;
    private final RemoteConfigManager remoteManager;
    /**
     * Holds the polling subscription and each running request; on detach it is cleared rather than
     * disposed, so the next attach can add to it again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public TechicalPresenter(
            ScreenNavigator router,
            EventTracker analyticsManager,
            PaymentService paymentService,
            PaymentManager paymentManager,
            TechApi techApi,
            RemoteConfigManager remoteManager
    ) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        Intrinsics.checkNotNullParameter(paymentService, "paymentService");
        Intrinsics.checkNotNullParameter(paymentManager, "paymentManager");
        Intrinsics.checkNotNullParameter(techApi, "techApi");
        Intrinsics.checkNotNullParameter(remoteManager, "remoteManager");
        this.router = router;
        this.analyticsManager = analyticsManager;
        this.paymentService = paymentService;
        this.paymentManager = paymentManager;
        this.techApi = techApi;
        this.remoteManager = remoteManager;
    }

    /**
     * These static accessors let lambdas and helper classes outside the instance read the private
     * fields.
     */
    public static final CompositeDisposable getDisposables(TechicalPresenter presenter) {
        return presenter.disposables;
    }

    public static final ScreenNavigator getRouter(TechicalPresenter presenter) {
        return presenter.router;
    }

    public static final TechApi getTechApi(TechicalPresenter presenter) {
        return presenter.techApi;
    }

    private void pushSupportLinks() {
        String telegram = remoteManager.getTelegramSupportBotUrl();
        String whatsApp = remoteManager.getWhatsAppSupportBotUrl();
        getViewState().setSupportBotUrls(telegram, whatsApp);
    }

    @Override
    public void attachView(TechnicalView view) {
        super.attachView(view);
        pushSupportLinks();

        // Polls the service status every 5 seconds while the view is attached
        Observable statusStream = Observable.interval(0L, 5L, TimeUnit.SECONDS)
                .doOnSubscribe(disposable -> getDisposables(this).add(disposable))
                .flatMap(it -> {
                    // A one-element array lets the subscribe and finally lambdas share the
                    // request's disposable; doFinally deletes it from the composite without
                    // disposing it, so the composite does not grow with finished requests.
                    final Disposable[] request = new Disposable[1];
                    return techApi.getStatus()
                            .toObservable()
                            .retryWhen(errors -> RetryDelay.INSTANCE.invoke(errors))
                            .doOnSubscribe(disposable -> {
                                request[0] = disposable;
                                new DisposableTracker(this).track(disposable);
                            })
                            .doFinally(() -> getDisposables(this).delete(request[0]));
                })
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(statusStream, "observeOn(...)");

        // ErrorLogger logs errors; the one-argument callback runs for each value and replaces the
        // top screen with the map root route.
        safeViewSubscribe(statusStream, () -> Unit.INSTANCE, ErrorLogger.INSTANCE, it -> {
            getRouter(this).replaceTopWithRoot(new NavigateToMapScreen("nav_map", null, null));
            return Unit.INSTANCE;
        });
    }

    @Override
    public void detachView(TechnicalView view) {
        super.detachView(view);
        // clear disposes the poll and any running request, so polling stops while no view is
        // attached.
        disposables.clear();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Moxy calls this once, for the first attached view, so the event is not repeated on
        // reattach.
        if (paymentManager.isLeaseActive()) {
            String orderNumber = String.valueOf(paymentService.getLastOrderId());
            analyticsManager.trackEventWithPairs("maintenance_screen", TuplesKt.to("order_number", orderNumber));
        } else {
            analyticsManager.trackEvent("maintenance_screen");
        }
    }
}
