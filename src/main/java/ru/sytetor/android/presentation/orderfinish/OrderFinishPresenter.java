/*
 * Drives the order finish screen from socket order updates. On the first view attach it subscribes
 * to the socket's order lists, splits each list into single orders, shows a return state for each,
 * and then routes each order by lease status and sub-status to an error screen, a one-time battery
 * verification prompt or the rent finished screens. Subscribing also starts a finish timeout timer
 * unless timerStarted is already TRUE. Finishing an order or destroying the presenter clears the
 * subscriptions holding the stream, and timerStarted and verifyBatteryShown are the state shared
 * by the stream handlers.
 */
package ru.sytetor.android.presentation.orderfinish;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import moxy.InjectViewState;

import ru.sytetor.android.network.socket.model.multi_banks.OrderSocket;
import ru.sytetor.android.payments.PaymentService;
import ru.sytetor.android.presentation.base.BaseSupportPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import unnamed.AppUtils;
import unnamed.AppVariant;
import unnamed.ErrorStatusScreen;
import unnamed.EventTracker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.LeaseStatus;
import unnamed.AppLogger;
import unnamed.ColorItem;
import unnamed.NavigateToVendingNumber;
import unnamed.OrderFinishView;
import unnamed.RentFinishedScreen;
import unnamed.OrderSocketClient;
import unnamed.OrderSubStatus;
import kotlin.TuplesKt;
import unnamed.PartnerBannerRepository;
import unnamed.PartnersBannerScreen;
import unnamed.PaymentManager;
import unnamed.RemoteConfigManager;
import unnamed.ReviewManager;
import unnamed.ScreenNavigator;
import org.reactivestreams.Subscription;

/**
 * Moxy injects the view state from the generated provider, so getViewState calls here reach an
 * OrderFinishViewState.
 */
@InjectViewState
public final class OrderFinishPresenter extends BaseSupportPresenter<OrderFinishView> {
    private final OrderSocketClient socketManager;
    private final PaymentService paymentService;
    private final PartnerBannerRepository partnersBannerInteractor;
    private final ScreenNavigator router;
    private final ReviewManager reviewManager;
    private final PaymentManager paymentManager;
    private final EventTracker analyticsManager;
    private final RemoteConfigManager remoteManager;
    /**
     * Set once the verification prompt has been shown and never reset here, so the prompt appears
     * at most once per presenter.
     */
    private boolean verifyBatteryShown;

    /**
     * Three-valued: null and FALSE both let the subscription start the finish timer, while TRUE
     * skips the timer and makes each order show its id instead of a return state.
     */
    private Boolean timerStarted = false;

    public OrderFinishPresenter(final ScreenNavigator router, final EventTracker analyticsManager, final PaymentService paymentService, final PaymentManager paymentManager, final OrderSocketClient socketManager, ReviewManager reviewManager, final PartnerBannerRepository partnersBannerInteractor, final RemoteConfigManager remoteManager) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        Intrinsics.checkNotNullParameter(paymentService, "paymentService");
        Intrinsics.checkNotNullParameter(paymentManager, "paymentManager");
        Intrinsics.checkNotNullParameter(socketManager, "socketManager");
        Intrinsics.checkNotNullParameter(reviewManager, "reviewManager");
        Intrinsics.checkNotNullParameter(partnersBannerInteractor, "partnersBannerInteractor");
        Intrinsics.checkNotNullParameter(remoteManager, "remoteManager");
        this.router = router;
        this.analyticsManager = analyticsManager;

        this.paymentService = paymentService;
        this.paymentManager = paymentManager;
        this.socketManager = socketManager;
        this.reviewManager = reviewManager;
        this.partnersBannerInteractor = partnersBannerInteractor;
        this.remoteManager = remoteManager;
    }

    /**
     * Read only when the stream subscribes and as each order passes; a change after subscription
     * does not stop a timer already started, since the timer object is not stored.
     */
    public final void setTimerStarted(final Boolean timerStarted) {
        this.timerStarted = timerStarted;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Runs once per presenter, so the order stream is subscribed only on the first attach.
        subscribeToOrderUpdates();
    }

    public final void openHome() {
        router.navigateTo(new NavigateToVendingNumber(null, false, false, false, false));
    }

    private void subscribeToOrderUpdates() {
        // Socket work subscribes on the io scheduler, and results move to the main thread because
        // the steps below touch the view.
        Flowable orders = socketManager.getOrdersFlowable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        final Function1 toIterable = ListToIterable.INSTANCE;
        // Each emitted list becomes separate orders: a list of three orders gives three passes
        // through the steps below, and an empty list gives none.
        orders = orders.flatMapIterable((o) -> applyIterable(toIterable, o));

        // Shows the return state for the received order and passes the order on
        final class ShowReturnState extends Lambda<OrderSocket> implements Function1<OrderSocket, OrderSocket> {
            ShowReturnState() {
                super(1);
            }

            @Override
            public final OrderSocket invoke(OrderSocket it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // TRUE shows the order id; otherwise the color item for the machine type picks the
                // vending or the station return state.
                if (Intrinsics.areEqual(timerStarted, Boolean.TRUE)) {
                    OrderFinishPresenter.this.getViewState().showOrder(it.getId());
                } else if (ColorItem.Companion.fromMachineType(it.getMachineType()).isAccent()) {
                    OrderFinishPresenter.this.getViewState().showVendingReturn();
                } else {
                    OrderFinishPresenter.this.getViewState().showStationReturn();
                }
                return it;
            }
        }
        final Function1 showReturnState = new ShowReturnState();
        // The order is passed on unchanged so the subscriber still routes it.
        orders = orders.map((o) -> applyOrderSocket(showReturnState, o));

        // Starts the finish timeout unless the timer is already marked as started
        final class StartFinishTimer extends Lambda implements Function1 {
            StartFinishTimer() {
                super(1);
            }

            public final void startIfNeeded(Subscription subscription) {
                // Null counts as not started.
                if (timerStarted == null || Intrinsics.areEqual(timerStarted, Boolean.FALSE)) {
                    // The remote value is multiplied by 1000 to get milliseconds: a value of 90
                    // gives a 90000 ms countdown.
                    long timeoutMillis = remoteManager.getOrderFinishTimeout() * 1000;
                    new OrderCountdownTimer(timeoutMillis, OrderFinishPresenter.this).start();
                }
            }

            @Override
            public Object invoke(Object o) {
                startIfNeeded((Subscription) o);
                return Unit.INSTANCE;
            }
        }
        final Function1 startFinishTimer = new StartFinishTimer();
        // doOnSubscribe fires when subscribe is called below, so the timer starts once, before any
        // order arrives, not once per order.
        orders = orders.doOnSubscribe((o) -> acceptTimerStart(startFinishTimer, o));
        // Keeps the routing below on the main thread, where it updates the view and navigates.
        orders = orders.observeOn(AndroidSchedulers.mainThread());

        // Routes to the error, verification or finish screens depending on the order status
        final class HandleOrderUpdate extends Lambda implements Function1 {
            HandleOrderUpdate() {
                super(1);
            }

            public final void handleOrder(OrderSocket socket) {
                // Checked on every update; the result only decides which finish screens are shown.
                boolean showPartnersBanner = partnersBannerInteractor.hasBanner();
                String status = null;
                // The lease status is recorded for every update, null included, before any
                // routing.
                paymentManager.setLeaseStatus(socket != null ? socket.getStatusOrder() : null);
                String subStatus;
                if (socket != null) {
                    subStatus = socket.getSubStatus();
                } else {
                    subStatus = null;
                }
                // A non-blank sub-status takes priority and only then are the error and
                // verification cases checked; otherwise routing uses the lease status alone.
                if (subStatus != null && !StringsKt.isBlank(subStatus)) {
                    String timeoutSubStatus = socket != null ? socket.getSubStatus() : null;
                    OrderSubStatus timeout = OrderSubStatus.RETRY_SHALLOW_TIMEOUT;
                    // Timeout and foreign battery sub-statuses lead to an error screen only while
                    // the lease is ACTIVE; otherwise they fall through to the later checks, so a
                    // FINISHED lease still finishes the order.
                    if (Intrinsics.areEqual(timeoutSubStatus, timeout.getValue())
                            && Intrinsics.areEqual(socket.getStatusOrder(), LeaseStatus.ACTIVE.getKey())) {
                        router.replaceTopWithRoot(new ErrorStatusScreen(timeout.getValue()));
                    } else {
                        String foreignSubStatus = socket != null ? socket.getSubStatus() : null;
                        OrderSubStatus foreignBattery = OrderSubStatus.FOREING_BATTERY;
                        if (Intrinsics.areEqual(foreignSubStatus, foreignBattery.getValue())
                                && Intrinsics.areEqual(socket.getStatusOrder(), LeaseStatus.ACTIVE.getKey())) {
                            router.replaceTopWithRoot(new ErrorStatusScreen(foreignBattery.getValue()));
                        } else {
                            String cellSubStatus = socket != null ? socket.getSubStatus() : null;
                            OrderSubStatus cellError = OrderSubStatus.RETRY_SHALLOW_CELL_ERROR;
                            // Both the cell error and the unknown sub-status go to an error screen
                            // built with the cell error value, whatever the lease status.
                            if (!Intrinsics.areEqual(cellSubStatus, cellError.getValue())
                                    && !Intrinsics.areEqual(socket != null ? socket.getSubStatus() : null,
                                    OrderSubStatus.RETRY_SHALLOW_UNKNOW.getValue())) {
                                // The verification prompt needs an ACTIVE lease, must not have
                                // been shown yet, and appears only in the SYTETOR variant.
                                if (Intrinsics.areEqual(socket != null ? socket.getSubStatus() : status,
                                        OrderSubStatus.VERIFY_BATTERY.getValue())
                                        && Intrinsics.areEqual(socket.getStatusOrder(), LeaseStatus.ACTIVE.getKey())
                                        && !verifyBatteryShown
                                        && AppUtils.Companion.getAppFlavor() == AppVariant.SYTETOR) {
                                    OrderFinishPresenter.this.getViewState().showVerifyBattery();
                                    analyticsManager.trackEventWithPairs("verify_battery",
                                            TuplesKt.to("order_number", String.valueOf(paymentService.getLastOrderId())));
                                    // Keeps repeated VERIFY_BATTERY updates from showing the
                                    // prompt again.
                                    verifyBatteryShown = true;
                                } else if (Intrinsics.areEqual(socket.getStatusOrder(), LeaseStatus.FINISHED.getKey())) {
                                    Intrinsics.checkNotNull(socket);
                                    finishOrder(socket, showPartnersBanner);
                                }
                            } else {
                                router.replaceTopWithRoot(new ErrorStatusScreen(cellError.getValue()));
                            }
                        }
                    }
                } else {
                    if (socket != null) {
                        status = socket.getStatusOrder();
                    }
                    if (Intrinsics.areEqual(status, LeaseStatus.FINISHED.getKey())) {
                        Intrinsics.checkNotNull(socket);
                        finishOrder(socket, showPartnersBanner);
                    } else if (Intrinsics.areEqual(status, LeaseStatus.NEW.getKey())) {
                        final OrderSocketClient socketClient = socketManager;
                        Integer id = socket.getId();
                        socketClient.sendShownOrders(CollectionsKt.listOf(id != null ? id.intValue() : 0));
                    }
                }
            }

            @Override
            public Object invoke(Object o) {
                handleOrder((OrderSocket) o);
                return Unit.INSTANCE;
            }
        }
        final Function1 handleOrderUpdate = new HandleOrderUpdate();
        // Each order reaches HandleOrderUpdate through the static adapter below.
        final Consumer socketConsumer = (o) -> acceptSocket(handleOrderUpdate, o);
        final Function1 errorHandler = new ErrorHandler(AppLogger.Companion);
        // Stream errors go to ErrorHandler, which logs them through AppLogger.
        Disposable disposable = orders.subscribe(socketConsumer, (o) -> acceptError(errorHandler, o));
        // Kept in subscriptions so finishOrder and onDestroy can end the stream.
        subscriptions.add(disposable);
    }

    /**
     * These static adapters let the Kotlin function objects above serve as RxJava callbacks; each
     * rejects a null function, and the two mapping ones also reject a null value.
     */
    private static final Iterable applyIterable(final Function1 function, final Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "value");
        return (Iterable)function.invoke(value);
    }

    private static final OrderSocket applyOrderSocket(final Function1 function, final Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "value");
        return (OrderSocket) function.invoke(value);
    }

    private static final void acceptTimerStart(final Function1 function, final Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    private static final void acceptSocket(final Function1 function, final Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    private static final void acceptError(final Function1 function, final Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * finishPayment receives the partner banner flag from handleOrder, not a payment result.
     */
    private void finishOrder(final OrderSocket order, final boolean finishPayment) {
        final OrderSocketClient socketClient = socketManager;
        Integer id = order.getId();
        // The finished order is reported as shown, with 0 sent when the id is null.
        socketClient.sendShownOrders(CollectionsKt.listOf(id != null ? id.intValue() : 0));
        final ReviewManager reviewManager = this.reviewManager;
        Calendar now = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(now, "getInstance(...)");
        // Stores the current time as the order date with the review manager.
        reviewManager.saveOrderDate(now, false);
        // Clears the lease status that handleOrder set for this update.
        paymentManager.clearLeaseStatus();
        // With a banner the screen stack becomes rent finished followed by partners banner;
        // without one, only the rent finished screen replaces the top as root.
        if (finishPayment) {
            router.setScreens(new RentFinishedScreen(), new PartnersBannerScreen());
        } else {
            router.replaceTopWithRoot(new RentFinishedScreen());
        }
        // Clears the subscriptions holding the order stream, added in subscribeToOrderUpdates,
        // after navigation has been requested.
        subscriptions.clear();
    }

    public void detachView(final OrderFinishView view) {
        super.detachView(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the order stream's subscription here too, for the case where no order finished.
        subscriptions.clear();
    }

    public final void logEvent(final String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Forwards the event name to analytics unchanged.
        analyticsManager.trackEvent(event);
    }
}
