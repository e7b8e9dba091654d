/*
 * Runs the screen for a user's active subscription. It loads the profile and the subscription,
 * turns them into button and label state for the view, and carries out renew, change-plan,
 * resubscribe and card-payment actions. Each action calls a subscribeManager or paymentManager
 * endpoint that either returns the subscription at once or returns a request id. With an id,
 * socketPayments is connected and the outcome is read from getFilteredMessages through the Gson
 * parser lambdas. Successful paths end in refreshSubscriptionState, which zips the profile with a
 * subscription response, caches the mapped entity, stores a SubscriptionDetails as the pending
 * payment and renders it through buildViewState, which also records lastViewState for
 * onRenewClick. Request and socket streams share one CompositeDisposable that several flows clear
 * before starting, so starting one of those flows stops the others held there.
 */
package ru.sytetor.android.presentation.subscription.inapp.changes;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.net.SocketException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import moxy.InjectViewState;

import org.json.JSONObject;

import ru.sytetor.android.network.response.UserData;
import ru.sytetor.android.network.response.subscriptions.inapp.Message;
import ru.sytetor.android.network.response.subscriptions.inapp.UserSubscribeResponse;
import ru.sytetor.android.network.response.subscriptions.inapp.UserSubscribeResponseV2;
import ru.sytetor.android.network.response.subscriptions.inapp.activation.ActivationSubscribeSuccess;
import ru.sytetor.android.network.socket.model.payments_v2.PaymentsGatewayMessage;
import ru.sytetor.android.payments.PaymentService;
import ru.sytetor.android.payments.RequestResponse;
import ru.sytetor.android.presentation.base.BasePresenter;
import ru.sytetor.android.presentation.payment.card.PaymentZone;

import kotlin.jvm.functions.Function2;
import unnamed.DateFormatter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxkotlin.DisposableKt;
import unnamed.ApiErrorHandler;
import unnamed.EventTracker;
import kotlin.jvm.internal.Lambda;
import unnamed.AppLogger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.MenuSubscriptionUiEntity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import unnamed.PaymentFormScreen;
import unnamed.PaymentManager;
import unnamed.CableSocketClient;
import unnamed.ProfileManager;
import unnamed.ProfileSubUiMapper;
import unnamed.Subscription;
import io.reactivex.schedulers.Schedulers;
import unnamed.ScreenNavigator;
import io.reactivex.rxkotlin.SubscribersKt;
import unnamed.SubscribeManager;
import unnamed.SubscriptionButtonAction;
import unnamed.SubscriptionDetailsState;
import unnamed.SubscriptionHistoryScreen;
import unnamed.SubscriptionDetails;
import unnamed.SubscriptionScreen;
import unnamed.PaymentApiVersion;
import unnamed.SubscriptionsBannerInteractor;
import unnamed.WebViewScreenKey;

@InjectViewState
public final class ActiveSubscriptionPresenter extends BasePresenter<SubscriptionPaymentView> {
    private final EventTracker analyticsManager;
    private final ScreenNavigator router;
    private final SubscribeManager subscribeManager;
    private final ApiErrorHandler errorHandler;
    private final ProfileManager profileManager;
    private final ProfileSubUiMapper profileSubUiMapper;
    private final CableSocketClient socketPayments;
    private final PaymentService paymentService;
    private final PaymentManager paymentManager;
    private final SubscriptionsBannerInteractor subscriptionsBannerInteractor;
    /**
     * Entity cached by the refreshSubscriptionState side effect. It is null until a refresh with a
     * subscription has finished, and it is read by onChangePlanClick, onRenewClick and, through
     * access$getSubscription, by PaymentMethodRouter.
     */
    private MenuSubscriptionUiEntity subscription;
    /**
     * Last state built by buildViewState. onRenewClick picks its action from the second button
     * stored here and does nothing while this is still null.
     */
    private SubscriptionDetailsState lastViewState;
    /**
     * Holds the V2 repay, socket, card-payment and change-plan streams. sendPaymentRequest,
     * observeSubscriptionUpdates, onRunoutResubscribe and onDestroy each clear it, which disposes
     * everything added before. Streams started through safeSubscribe or safeSubscribeSingle are
     * not added here.
     */
    private CompositeDisposable disposables;

    public ActiveSubscriptionPresenter(
            final EventTracker analyticsManager,
            final ScreenNavigator router,
            final SubscribeManager subscribeManager,
            final ApiErrorHandler errorHandler,
            final ProfileManager profileManager,
            final ProfileSubUiMapper profileSubUiMapper,
            final CableSocketClient socketPayments,
            final PaymentService paymentService,
            final PaymentManager paymentManager,
            final SubscriptionsBannerInteractor subscriptionsBannerInteractor
    ) {
        super();
        // A null argument fails here with an exception naming the parameter, before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(subscribeManager, "subscribeManager");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        Intrinsics.checkNotNullParameter(profileManager, "profileManager");
        Intrinsics.checkNotNullParameter(profileSubUiMapper, "profileSubUiMapper");
        Intrinsics.checkNotNullParameter(socketPayments, "socketPayments");
        Intrinsics.checkNotNullParameter(paymentService, "paymentService");
        Intrinsics.checkNotNullParameter(paymentManager, "paymentManager");
        Intrinsics.checkNotNullParameter(subscriptionsBannerInteractor, "subscriptionsBannerInteractor");
        this.analyticsManager = analyticsManager;
        this.router = router;
        this.subscribeManager = subscribeManager;
        this.errorHandler = errorHandler;
        this.profileManager = profileManager;
        this.profileSubUiMapper = profileSubUiMapper;
        this.socketPayments = socketPayments;
        this.paymentService = paymentService;
        this.paymentManager = paymentManager;
        this.subscriptionsBannerInteractor = subscriptionsBannerInteractor;
        this.disposables = new CompositeDisposable();
    }

    // -------------------------------------------------------------------------
    // V1 flow
    // -------------------------------------------------------------------------

    private void reloadSubscription() {
        // Older-API repay. A successful repaySubscription leads to a full reload through
        // refreshSubscriptionState(null) and hides the payment progress. There is no subscribeOn,
        // so the request is subscribed on the calling thread, while callbacks are delivered on the
        // main thread.
        final Single single = this.subscribeManager.repaySubscription().observeOn(AndroidSchedulers.mainThread());
        final class LoadingStarter extends Lambda implements Function1 {
            LoadingStarter() {
                super(1);
            }

            public final void handle(final Disposable disposable) {
                ActiveSubscriptionPresenter.this.getViewState().setLoading(true);
            }

            @Override
            public Object invoke(final Object v) {
                this.handle((Disposable) v);
                return Unit.INSTANCE;
            }
        }
        final Function1 onLoadingStart = new LoadingStarter();
        final ActiveSubscriptionPresenter presenter = this;
        // doOnTerminate clears loading after success or error, but unlike doFinally it does not
        // run when the stream is disposed before finishing.
        final Single loaded = single
                .doOnSubscribe(value -> forwardStartLoading(onLoadingStart, value))
                .doOnTerminate(() -> hideLoadingOnTerminate(presenter));
        Intrinsics.checkNotNullExpressionValue(loaded, "doOnTerminate(...)");
        final class ErrorMessageShower extends Lambda implements Function1 {
            ErrorMessageShower() {
                super(1);
            }

            @Override
            public Object invoke(final Object v) {
                this.invoke((Throwable) v);
                return Unit.INSTANCE;
            }

            public final void invoke(final Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // A failed repay is shown to the user as its localized message instead of going to
                // errorHandler.
                ActiveSubscriptionPresenter.this.getViewState().showErrorMessage(it.getLocalizedMessage(), -1);
            }
        }
        final Function1 onError = new ErrorMessageShower();
        final class RepayHandler extends Lambda implements Function1 {
            RepayHandler() {
                super(1);
            }

            public final void handle(final UserSubscribeResponse data) {
                // Mask 1 makes the response argument null, so both the profile and the stored
                // subscription are fetched again. The repay response itself is not passed on.
                ActiveSubscriptionPresenter.refreshSubscriptionState$default(ActiveSubscriptionPresenter.this, null, 1, null);
                ActiveSubscriptionPresenter.this.getViewState().hidePaymentProgress();
            }

            @Override
            public Object invoke(final Object v) {
                this.handle((UserSubscribeResponse) v);
                return Unit.INSTANCE;
            }
        }
        final Function1 onSuccess = new RepayHandler();
        this.safeSubscribeSingle(loaded, onError, onSuccess);
    }


    // -------------------------------------------------------------------------
    // V2 flow
    // -------------------------------------------------------------------------

    private void loadSubscriptionPlans() {
        // V2 repay. Two streams start together: the REST call to repaySubscriptionV2, and a socket
        // listener for the case where that call only returns a request id. ThrowOnApiErrorV1 runs
        // in doOnSuccess, so a response carrying a top-level error becomes an ApiException and
        // reaches RepayErrorHandler instead of RepayHandler.
        final Function1 throwOnError = ThrowOnApiErrorV1.instance;
        Single single = this.subscribeManager
                .repaySubscriptionV2()
                .doOnSuccess(value -> forwardPlansStart(throwOnError, value))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        final class LoadingStarter extends Lambda implements Function1 {
            LoadingStarter() {
                super(1);
            }

            public final void handle(final Disposable disposable) {
                ActiveSubscriptionPresenter.this.getViewState().setLoading(true);
            }

            @Override
            public Object invoke(final Object v) {
                this.handle((Disposable) v);
                return Unit.INSTANCE;
            }
        }
        final Function1 onLoading = new LoadingStarter();
        // doOnSubscribe sits below subscribeOn, so setLoading(true) runs on the thread that
        // subscribes, before the request is sent on io.
        single = single.doOnSubscribe(value -> forwardPlansLoading(onLoading, value));
        Intrinsics.checkNotNullExpressionValue(single, "doOnSubscribe(...)");
        final class RepayErrorHandler extends Lambda implements Function1 {
            RepayErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(final Object v) {
                this.invoke((Throwable) v);
                return Unit.INSTANCE;
            }

            public final void invoke(final Throwable t) {
                Intrinsics.checkNotNullParameter(t, "t");
                // Loading is cleared before the error is reported, because no refresh follows a
                // failed request.
                ActiveSubscriptionPresenter.this.getViewState().setLoading(false);
                ActiveSubscriptionPresenter.this.errorHandler.handleError(t, null);
            }
        }
        final Function1 onError = new RepayErrorHandler();
        final class RepayHandler extends Lambda implements Function1 {
            RepayHandler() {
                super(1);
            }

            public final void handle(final UserSubscribeResponseV2 v2) {
                // There are three outcomes. A subscription in the body is final and triggers a
                // full refresh. A request id means the result will come over the socket, so
                // loading stays on and the socket is connected. Neither of these only clears
                // loading.
                if (v2.getSubscription() != null) {
                    ActiveSubscriptionPresenter.refreshSubscriptionState$default(ActiveSubscriptionPresenter.this, null, 1, null);
                    ActiveSubscriptionPresenter.this.getViewState().hidePaymentProgress();
                } else if (v2.getRequestId() != null) {
                    // The listener subscribed further down in this method receives the messages
                    // that follow this connect.
                    ActiveSubscriptionPresenter.this.socketPayments.connect(v2.getRequestId());
                } else {
                    ActiveSubscriptionPresenter.this.getViewState().setLoading(false);
                }
            }

            @Override
            public Object invoke(final Object v) {
                this.handle((UserSubscribeResponseV2) v);
                return Unit.INSTANCE;
            }
        }
        final Function1 onSuccess = new RepayHandler();
        // subscribeBy sends errors to the given handler instead of the global one, and addTo keeps
        // the disposable in disposables so onDestroy or a later clear stops it.
        DisposableKt.addTo(SubscribersKt.subscribeBy(single, onError, onSuccess), this.disposables);

        // socket-flow
        final Flowable flowable2 = this.socketPayments.getFilteredMessages().map(value -> parseSubscribeResponseV2(ParseSubscribeResponseV2.instance, value)).doOnNext(value -> checkApiError(ThrowOnApiErrorV2.instance, value));
        Flowable observed = flowable2.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observed, "observeOn(...)");

        final class SocketErrorHandler extends Lambda implements Function1 {
            SocketErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(final Object v) {
                this.invoke((Throwable) v);
                return Unit.INSTANCE;
            }

            public final void invoke(final Throwable t) {
                Intrinsics.checkNotNullParameter(t, "t");
                ActiveSubscriptionPresenter.this.getViewState().setLoading(false);
                ActiveSubscriptionPresenter.this.errorHandler.handleError(t, null);
            }
        }
        final Function1 onError2 = new SocketErrorHandler();
        final class SocketMessageHandler extends Lambda implements Function1 {
            SocketMessageHandler() {
                super(1);
            }

            public final void handle(final UserSubscribeResponseV2 v2) {
                final Message message = v2.getMessage();
                // Only a message that carries a subscription counts as done. A missing message or
                // a message without a subscription only clears loading.
                if ((message != null ? message.getSubscription() : null) != null) {
                    ActiveSubscriptionPresenter.refreshSubscriptionState$default(ActiveSubscriptionPresenter.this, null, 1, null);
                    ActiveSubscriptionPresenter.this.getViewState().hidePaymentProgress();
                } else {
                    ActiveSubscriptionPresenter.this.getViewState().setLoading(false);
                }
            }

            @Override
            public Object invoke(final Object v) {
                this.handle((UserSubscribeResponseV2) v);
                return Unit.INSTANCE;
            }
        }
        final Function1 onSuccess2 = new SocketMessageHandler();
        DisposableKt.addTo(
                SubscribersKt.subscribeBy(observed, onError2, () -> Unit.INSTANCE, onSuccess2),
                this.disposables
        );
    }

    // -------------------------------------------------------------------------
    // Card-run path
    // -------------------------------------------------------------------------

    private void startCardPayment(final String zone) {
        // Card-adding flow for a user without a saved card. sendPaymentRequest asks
        // paymentManager.updateCardV2 for a request id and connects the socket with it. The
        // gateway messages that follow are handled here. It has to run before the listener below
        // is subscribed, because sendPaymentRequest clears disposables and would otherwise dispose
        // that listener too.
        sendPaymentRequest(zone);

        Flowable flowable = this.socketPayments
                .getFilteredMessages()
                .subscribeOn(Schedulers.io())
                .map(value -> parseGatewayMessage(ParseGatewayMessage.instance, value))
                .observeOn(AndroidSchedulers.mainThread());

        final class GatewayMessageHandler extends Lambda implements Function1 {
            GatewayMessageHandler() {
                super(1);
            }

            public final void handle(final PaymentsGatewayMessage msg) {
                final CharSequence url = msg.getPaymentFormUrl();
                // An empty or missing form URL means the gateway is reporting an outcome instead
                // of asking for the card form. Success marks the card as added and restarts
                // onRunoutResubscribe, which then takes the card-present branch. A non-empty error
                // resets navigation and is thrown. A message with no URL, no TRUE success and no
                // error text is ignored.
                if (url == null || url.length() == 0) {
                    if (Intrinsics.areEqual(msg.getSuccess(), Boolean.TRUE)) {
                        ActiveSubscriptionPresenter.this.paymentService.setIsCardAddedLegacy(true);
                        ActiveSubscriptionPresenter.this.router.reset();
                        // onRunoutResubscribe clears disposables, which also disposes this gateway
                        // listener, so no later gateway message reaches this handler.
                        ActiveSubscriptionPresenter.this.onRunoutResubscribe();
                        ActiveSubscriptionPresenter.this.getViewState().setLoading(true);
                    } else if (msg.getError() != null && msg.getError().length() != 0) {
                        ActiveSubscriptionPresenter.this.router.reset();
                        // Throwing from the onNext consumer makes RxJava cancel the stream and
                        // pass the SocketException to GatewayErrorHandler.
                        throw sneakyThrow(new SocketException(msg.getError()));
                    }
                } else {
                    ScreenNavigator nav = ActiveSubscriptionPresenter.this.router;
                    final String url2 = msg.getPaymentFormUrl();
                    Intrinsics.checkNotNull(url2);
                    // valueOf needs zone to be the exact name of a PaymentZone constant, or it
                    // throws IllegalArgumentException. PaymentMethodRouter passes the default
                    // zone's name.
                    final PaymentZone pz = PaymentZone.valueOf(zone);
                    nav.setRootScreen(new PaymentFormScreen(url2, pz));
                    // Loading is cleared because the card form now takes over the screen.
                    ActiveSubscriptionPresenter.this.getViewState().setLoading(false);
                }
            }

            @Override
            public Object invoke(final Object v) {
                this.handle((PaymentsGatewayMessage) v);
                return Unit.INSTANCE;
            }
        }
        final Function1 onMessage = new GatewayMessageHandler();
        final class GatewayErrorHandler extends Lambda implements Function1 {
            GatewayErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(final Object v) {
                this.invoke((Throwable) v);
                return Unit.INSTANCE;
            }

            public final void invoke(final Throwable e) {
                Intrinsics.checkNotNull(e);
                ActiveSubscriptionPresenter.this.errorHandler.handleError(e, null);
            }
        }
        final Function1 onError = new GatewayErrorHandler();
        final Disposable sub = flowable.subscribe(
                value -> forwardGatewayMessage(onMessage, value),
                value -> forwardGatewayError(onError, value),
                () -> completeGateway()
        );
        this.disposables.add(sub);
    }

    private void sendPaymentRequest(final String zone) {
        // Requests a card update for zone and connects socketPayments with the returned request
        // id, so gateway messages for that request start arriving on getFilteredMessages.
        Single single = this.paymentManager.updateCardV2(zone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final class LoadingStarter extends Lambda implements Function1 {
            LoadingStarter() {
                super(1);
            }

            public final void handle(final Disposable disposable) {
                ActiveSubscriptionPresenter.this.getViewState().setLoading(true);
            }

            @Override
            public Object invoke(final Object v) {
                this.handle((Disposable) v);
                return Unit.INSTANCE;
            }
        }
        final Function1 onLoading = new LoadingStarter();
        // The second observeOn moves the result and error callbacks onto an io thread, so
        // socketPayments.connect and errorHandler.handleError run off the main thread.
        // doOnSubscribe sits between the two switches and runs on the subscribing thread.
        single = single.doOnSubscribe(value -> forwardCardStartLoading(onLoading, value)).observeOn(Schedulers.io());
        final class RequestTracker extends Lambda implements Function1 {
            RequestTracker() {
                super(1);
            }

            public final void handle(final RequestResponse resp) {
                // This connect is what starts the message stream that startCardPayment listens to.
                ActiveSubscriptionPresenter.this.socketPayments.connect(resp.getRequestId());
            }

            @Override
            public Object invoke(final Object v) {
                this.handle((RequestResponse) v);
                return Unit.INSTANCE;
            }
        }
        final Function1 onSuccess = new RequestTracker();
        final class RequestErrorHandler extends Lambda implements Function1 {
            RequestErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(final Object v) {
                this.invoke((Throwable) v);
                return Unit.INSTANCE;
            }

            public final void invoke(final Throwable e) {
                Intrinsics.checkNotNull(e);
                ActiveSubscriptionPresenter.this.errorHandler.handleError(e, null);
            }
        }
        final Function1 onError = new RequestErrorHandler();
        Disposable unsub = single
                .subscribe(value -> forwardCardResponse(onSuccess, value),
                        value -> forwardCardError(onError, value));
        // clear disposes only what was already in disposables. unsub is added after it, so this
        // request survives. The gateway listener in startCardPayment also survives, because it is
        // added once this method has returned.
        this.disposables.clear();
        this.disposables.add(unsub);
    }

    // -------------------------------------------------------------------------
    // Observe updates + refresh
    // -------------------------------------------------------------------------

    private void observeSubscriptionUpdates(final String zone) {
        // Flow for a user with a saved card. Clearing first stops any earlier listener or request.
        // Then changePlan sends the activation, and a socket listener waits for the outcome in
        // case activation returns only a request id. The argument is passed to changePlan as the
        // plan id; PaymentMethodRouter passes the cached subscription's idSub.
        this.disposables.clear();
        changePlan(zone);

        final Function1 parserV1 = ParseSubscribeResponse.instance;
        // Messages here are only parsed, with no error check. Any message that carries a message
        // object triggers a refresh, whatever else it contains.
        final Flowable flowable = this.socketPayments
                .getFilteredMessages()
                .subscribeOn(Schedulers.io())
                .map(value -> parseSubscribeResponse(parserV1, value))
                .observeOn(AndroidSchedulers.mainThread());

        final class LoadingStarter extends Lambda implements Function1 {
            LoadingStarter() {
                super(1);
            }

            /**
             * Flowable's doOnSubscribe passes a reactive-streams Subscription instead of a
             * Disposable, so the parameter type differs from the Single flows.
             */
            public final void handle(final org.reactivestreams.Subscription subscription) {
                ActiveSubscriptionPresenter.this.getViewState().setLoading(true);
            }

            @Override
            public Object invoke(final Object v) {
                this.handle((org.reactivestreams.Subscription) v);
                return Unit.INSTANCE;
            }
        }
        final Function1 onLoading = new LoadingStarter();
        final Flowable started = flowable.doOnSubscribe(value -> forwardFlowableStart(onLoading, value));
        final class UpdateHandler extends Lambda implements Function1 {
            UpdateHandler() {
                super(1);
            }

            public final void handle(final UserSubscribeResponseV2 v2) {
                if (v2.getMessage() != null) {
                    // message.getSubscription() may be null. refreshSubscriptionState then falls
                    // back to fetching the stored subscription through subscribeManager.
                    ActiveSubscriptionPresenter.this.refreshSubscriptionState(v2.getMessage().getSubscription());
                    ActiveSubscriptionPresenter.this.getViewState().hidePaymentProgress();
                }
            }

            @Override
            public Object invoke(final Object v) {
                this.handle((UserSubscribeResponseV2) v);
                return Unit.INSTANCE;
            }
        }
        final Function1 onSuccess2 = new UpdateHandler();
        final class UpdateErrorHandler extends Lambda implements Function1 {
            UpdateErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(final Object v) {
                this.invoke((Throwable) v);
                return Unit.INSTANCE;
            }

            public final void invoke(final Throwable e) {
                Intrinsics.checkNotNull(e);
                ActiveSubscriptionPresenter.this.errorHandler.handleError(e, null);
            }
        }
        final Function1 onError2 = new UpdateErrorHandler();
        final Disposable disposable = started
                .subscribe(
                        value -> forwardFlowableSuccess(onSuccess2, value),
                        value -> forwardFlowableError(onError2, value),
                        () -> completeFlowable()
                );

        this.disposables.add(disposable);
    }

    private void refreshSubscriptionState(final UserSubscribeResponse fresh) {
        // Builds and shows the current state. If fresh is given, it is zipped with the profile
        // directly. If fresh is null, the stored subscription is fetched as well; that null path
        // is what attachView, refreshUser and most success handlers use.
        final Single user = this.profileManager.getProfile();
        final Single freshOrLocal;
        if (fresh != null) {
            // A given response is wrapped with Single.just, so only the profile is requested over
            // the network path.
            freshOrLocal = Single.just(fresh);
            Intrinsics.checkNotNullExpressionValue(freshOrLocal, "just(...)");
        } else {
            freshOrLocal = this.subscribeManager.getUserSubscription();
        }

        final class SubscriptionMerger extends Lambda<Subscription>
                implements Function2<UserData, UserSubscribeResponse, Subscription> {
            SubscriptionMerger() {
                super(2);
            }

            @Override
            public final Subscription invoke(final UserData u, final UserSubscribeResponse subscribeResponse) {
                Intrinsics.checkNotNullParameter(u, "t1");
                Intrinsics.checkNotNullParameter(subscribeResponse, "t2");
                // profileSubUiMapper combines the profile and the response into the Subscription
                // whose entity the side effect below caches.
                return ActiveSubscriptionPresenter.this.profileSubUiMapper.map(u, subscribeResponse);
            }
        }
        final Function2 merger = new SubscriptionMerger();
        // zip emits only after both the profile and the subscription have arrived. An error in
        // either one fails the whole refresh.
        Single combined = Single.zip(user, freshOrLocal, (u, subscribeResponse) -> combineSubscription(merger, u, subscribeResponse));
        final class SubscriptionSideEffect extends Lambda<Subscription>
                implements Function1<Subscription, Subscription> {
            SubscriptionSideEffect() {
                super(1);
            }

            @Override
            public final Subscription invoke(Subscription it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // These side effects run before rendering. The entity is cached here and in
                // subscribeManager, and a SubscriptionDetails built from it is stored as the pending
                // payment that StateRenderer reads back.
                final MenuSubscriptionUiEntity menu = it.getSubscription();
                ActiveSubscriptionPresenter.this.subscription = menu;
                // Without an entity, subscribeManager's current subscription and its pending
                // payment are left as they were, while the cached field above becomes null.
                if (menu != null) {
                    ActiveSubscriptionPresenter.this.subscribeManager.setCurrentSubscription(menu);
                    SubscriptionDetails.Companion companion = SubscriptionDetails.Companion;
                    // The amount is cut to a whole number before it is stored as text, so 299.9
                    // becomes "299". buildViewState parses it back with toIntOrNull.
                    String amount = String.valueOf((int) menu.getAmount());
                    String currency = menu.getCurrency();
                    String idSub = menu.getIdSub();
                    boolean ltp = menu.getLatestPaymentSuccessful();
                    String npd = menu.getNextPaymentDate();
                    String ordersCap = String.valueOf(menu.getOrdersCap());
                    String ordersRemaining = String.valueOf(menu.getOrdersRemaining());
                    String pea = menu.getPeriodEndedAt();
                    String psa = menu.getPeriodStartedAt();
                    String subscriptionType = menu.getSubscriptionType();
                    String title = menu.getTitle();
                    String color1;
                    String color2;
                    List<String> colors = menu.getColors();
                    // Both color slots need a list with at least two entries. A missing list or a
                    // null entry falls back to grey #808080.
                    if (colors == null || ((color1 = colors.get(0)) == null)) color1 = "#808080";
                    List<String> colors2 = menu.getColors();
                    if (colors2 == null || ((color2 = colors2.get(1)) == null)) color2 = "#808080";
                    String np = menu.getNextPlanTitle();
                    String npa = menu.getNextPlanStartedAt();
                    List<String> nextColors = menu.getNextPlanColor();
                    // Next-plan colors are read from two slots as well, with no fallback. A
                    // missing list leaves both values null.
                    String nextColor1 = nextColors != null ? nextColors.get(0) : null;
                    List<String> nextColors2 = menu.getNextPlanColor();
                    String nextColor2 = nextColors2 != null ? nextColors2.get(1) : null;
                    SubscriptionDetails paywall = companion.create(amount, currency, idSub, ltp, npd, ordersCap,
                            ordersRemaining, pea, psa, subscriptionType, title, color1, color2, np, npa, nextColor1,
                            nextColor2, menu.getTrialEndsAt(), menu.getWillStopAfterCurrentPeriod(),
                            menu.getDateOfNextPriceChange(), menu.getNextPriceChange(), menu.getUrlHowItWorks(),
                            menu.isArchived(), menu.isActive());
                    ActiveSubscriptionPresenter.this.subscribeManager.setPendingPayment(paywall);
                }
                final MenuSubscriptionUiEntity latest = it.getSubscription();
                // Plan changes are allowed only when an entity exists and its latest payment
                // succeeded.
                ActiveSubscriptionPresenter.this.subscribeManager.setChangeAllowed(
                        latest != null && latest.getLatestPaymentSuccessful()
                );
                return it;
            }
        }
        final Function1 applySideEffect = new SubscriptionSideEffect();
        // The side effect runs inside map, so subscribeManager is updated before the switch to the
        // main thread and before StateRenderer reads the pending payment back.
        Single updated = combined.map(value -> mapSubscriptionState(applySideEffect, value)).observeOn(AndroidSchedulers.mainThread());
        final class LoadingStarter extends Lambda implements Function1 {
            LoadingStarter() {
                super(1);
            }

            public final void handle(final Disposable disposable) {
                ActiveSubscriptionPresenter.this.getViewState().setLoading(true);
            }

            @Override
            public Object invoke(final Object v) {
                this.handle((Disposable) v);
                return Unit.INSTANCE;
            }
        }
        final Function1 onLoading = new LoadingStarter();
        final ActiveSubscriptionPresenter presenter = this;
        // doFinally clears loading after success, after error, and after disposal.
        updated = updated.doOnSubscribe(value -> forwardFinallyStart(onLoading, value))
                .doFinally(() -> hideLoadingOnDone(presenter));
        Intrinsics.checkNotNullExpressionValue(updated, "doFinally(...)");
        final class StateRenderer extends Lambda implements Function1 {
            StateRenderer() {
                super(1);
            }

            @Override
            public Object invoke(final Object v) {
                this.invoke((Subscription) v);
                return Unit.INSTANCE;
            }

            public final void invoke(Subscription state) {
                // Rendering reads subscribeManager's pending payment, which the side effect has
                // just replaced when an entity was present. The emitted Subscription only signals
                // that the refresh has finished.
                final SubscriptionDetails paywall = ActiveSubscriptionPresenter.this.subscribeManager.getPendingPayment();
                if (paywall != null) {
                    ActiveSubscriptionPresenter.this.getViewState().showPaymentError(
                            ActiveSubscriptionPresenter.this.buildViewState(paywall)
                    );
                }
            }
        }
        final Function1 render = new StateRenderer();
        BasePresenter.safeSubscribe(this, updated, null, render, 1, null);
    }

    /**
     * Default-argument bridge. When bit 1 of mask is set, the response argument is ignored and
     * null is used, so a call with (presenter, null, 1, null) always fetches the stored
     * subscription through subscribeManager.
     */
    static void refreshSubscriptionState$default(ActiveSubscriptionPresenter presenter, UserSubscribeResponse response, int mask, Object marker) {
        presenter.refreshSubscriptionState((mask & 1) != 0 ? null : response);
    }

    /**
     * Turns the pending payment into the view's state and records it in lastViewState. Numbers
     * arrive as strings and are parsed here. Dates are reformatted from ISO timestamps with
     * milliseconds and a zone offset into short display forms.
     */
    private SubscriptionDetailsState buildViewState(final SubscriptionDetails info) {
        try {
            final boolean bannerEnabled = this.subscriptionsBannerInteractor.shouldShowBanner();
            // Actions are hidden for an archived plan unless the banner interactor says the banner
            // should be shown.
            final boolean hideActions = !bannerEnabled && info.isArchived();
            final boolean inactive = !info.isActive();
            // Only an explicit FALSE counts as a failed payment; null does not.
            final boolean paymentFailed = Intrinsics.areEqual(info.getLatestPaymentSuccessful(), Boolean.FALSE);
            final boolean hasPeriodEnd = info.getPeriodEndedAt().length() > 0;
            final boolean stopping = Intrinsics.areEqual(info.getWillStopAfterCurrentPeriod(), Boolean.TRUE);
            // A plan that is already set to stop after this period gets no cancel button.
            final SubscriptionButtonAction firstButton = stopping
                    ? SubscriptionButtonAction.EMPTY
                    : SubscriptionButtonAction.CANCEL;
            final String remaining = info.getOrdersRemaining();
            final Integer remainingCount = remaining != null ? StringsKt.toIntOrNull(remaining) : null;
            final SubscriptionButtonAction secondButton;
            // For the second button, the first matching rule wins. No orders left gives RENEW. A
            // stopping plan with no period end, or one that is not active, gives ENABLE_AGAIN.
            // Hidden actions on a plan that is not stopping, or an inactive plan whose payment has
            // not failed, gives EMPTY. Anything else gives CHANGE. For example, ordersRemaining
            // "0" gives RENEW even for a stopping plan, while "abc" parses to null and skips the
            // first rule.
            if (remainingCount != null && remainingCount.intValue() == 0) {
                secondButton = SubscriptionButtonAction.RENEW;
            } else if (stopping && (!hasPeriodEnd || inactive)) {
                secondButton = SubscriptionButtonAction.ENABLE_AGAIN;
            } else if (hideActions && !stopping || inactive && !paymentFailed) {
                secondButton = SubscriptionButtonAction.EMPTY;
            } else {
                secondButton = SubscriptionButtonAction.CHANGE;
            }
            final Boolean latestPaid = info.getLatestPaymentSuccessful();
            final boolean latestPaymentSuccessful = latestPaid != null ? latestPaid.booleanValue() : false;
            final String periodEndedAt = info.getPeriodEndedAt();
            // An empty period end gives an empty label without calling the formatter. A null
            // result from the formatter also becomes an empty label.
            String periodEnd = periodEndedAt.length() > 0
                    ? DateFormatter.INSTANCE.format("yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd.MM HH:mm", periodEndedAt)
                    : null;
            if (periodEnd == null) {
                periodEnd = "";
            }
            final String trialEndsAt = info.getTrialEnd();
            // The trial end follows the same rule, and a null trial end counts as empty.
            String trialEnd = trialEndsAt != null && trialEndsAt.length() > 0
                    ? DateFormatter.INSTANCE.format("yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd.MM HH:mm", info.getTrialEnd())
                    : null;
            if (trialEnd == null) {
                trialEnd = "";
            }
            final String amountValue = info.getAmount();
            final Integer amountNumber = amountValue != null ? StringsKt.toIntOrNull(amountValue) : null;
            // An amount that is missing or not an integer is shown as 0.
            final int amount = amountNumber != null ? amountNumber.intValue() : 0;
            String currency = info.getCurrency();
            if (currency == null) {
                currency = "";
            }
            final String ordersRemaining = info.getOrdersRemaining();
            Intrinsics.checkNotNull(ordersRemaining);
            // Both counts must be present and numeric here. A null stops at checkNotNull, and text
            // such as "abc" makes parseDouble throw NumberFormatException.
            final double remainingValue = Double.parseDouble(ordersRemaining);
            final String ordersCap = info.getOrdersCap();
            Intrinsics.checkNotNull(ordersCap);
            // Percent left, truncated: remaining "3" of cap "10" gives 3 / 10 * 100 = 30, and 2 of
            // 3 gives 66. A cap of "0" divides by zero in double arithmetic. That gives Infinity,
            // which the cast turns into Integer.MAX_VALUE, or NaN when remaining is also 0, which
            // the cast turns into 0.
            final int remainingPercent = (int) (remainingValue / Double.parseDouble(ordersCap) * 100);
            // The next payment date is always passed to the formatter, here to day, month and
            // year. An empty result becomes an empty label.
            String nextPaymentDate = DateFormatter.INSTANCE.format("yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd.MM.yyyy", info.getNextPaymentDate());
            if (nextPaymentDate.length() == 0) {
                nextPaymentDate = null;
            }
            final String nextPayment = nextPaymentDate == null ? "" : nextPaymentDate;
            final Boolean willStop = info.getWillStopAfterCurrentPeriod();
            final boolean willStopAfterPeriod = willStop != null ? willStop.booleanValue() : false;
            // The integer copies of the counts are parsed separately. A value that parses as a
            // double but not as an int, such as "10.5", gives 0 here but still counts toward the
            // percent above.
            final Integer capNumber = StringsKt.toIntOrNull(info.getOrdersCap());
            final int cap = capNumber != null ? capNumber.intValue() : 0;
            final Integer remainingNumber = StringsKt.toIntOrNull(info.getOrdersRemaining());
            final int remainingOrders = remainingNumber != null ? remainingNumber.intValue() : 0;
            final float nextPriceChange = info.getNextPriceChange();
            final String urlHowItWorks = info.getUrlHowItWorks();
            final SubscriptionDetailsState state = new SubscriptionDetailsState(latestPaymentSuccessful, firstButton,
                    secondButton, periodEnd, trialEnd, amount, currency, remainingPercent, willStopAfterPeriod,
                    nextPayment, hideActions, remainingOrders, cap, nextPriceChange, urlHowItWorks);
            // Stored before returning, so onRenewClick acts on the buttons the view was last
            // given.
            this.lastViewState = state;
            Intrinsics.checkNotNull(state);
            return state;
        } catch (Throwable thrown) {
            // Any failure above is rethrown unchanged and reaches the subscriber that called
            // StateRenderer.
            throw sneakyThrow(thrown);
        }
    }

    // -------------------------------------------------------------------------
    // Accessors for PaymentMethodRouter
    // -------------------------------------------------------------------------

    public static final void access$observeSubscriptionUpdates(ActiveSubscriptionPresenter presenter, String zone) {
        // These static entry points let PaymentMethodRouter, a separate class in this package,
        // reach private members of the presenter.
        presenter.observeSubscriptionUpdates(zone);
    }

    public static final void access$startCardPayment(ActiveSubscriptionPresenter presenter, String zone) {
        presenter.startCardPayment(zone);
    }

    public static final MenuSubscriptionUiEntity access$getSubscription(ActiveSubscriptionPresenter presenter) {
        return presenter.subscription;
    }

    // -------------------------------------------------------------------------
    // Rx callback adapters
    // -------------------------------------------------------------------------

    private static void forwardStartLoading(Function1 block, Object value) {
        // Each adapter below checks that the wrapped Kotlin function is non-null and invokes it
        // with the value RxJava supplies. Adapters used as mappers also return the function's
        // result.
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        block.invoke(value);
    }

    /**
     * Used with doOnTerminate in reloadSubscription, so it does not run when that stream is
     * disposed early.
     */
    private static void hideLoadingOnTerminate(ActiveSubscriptionPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.getViewState().setLoading(false);
    }

    private static void forwardCardStartLoading(Function1 block, Object value) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        block.invoke(value);
    }

    private static void forwardCardResponse(Function1 block, Object value) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        block.invoke(value);
    }

    private static void forwardCardError(Function1 block, Object value) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        block.invoke(value);
    }

    private static void forwardSubscribeV2(Function1 block, Object value) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        block.invoke(value);
    }

    private static void forwardSubscribeError(Function1 block, Object value) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        block.invoke(value);
    }

    /**
     * The cast expects the wrapped parser to return a UserSubscribeResponseV2.
     */
    private static UserSubscribeResponseV2 parseSubscribeResponse(Function1 block, Object message) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        Intrinsics.checkNotNullParameter(message, "message");
        return (UserSubscribeResponseV2) block.invoke(message);
    }

    private static void forwardFlowableStart(Function1 block, Object value) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        block.invoke(value);
    }

    private static void forwardFlowableSuccess(Function1 block, Object value) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        block.invoke(value);
    }

    private static void forwardFlowableError(Function1 block, Object value) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        block.invoke(value);
    }

    /**
     * The update and gateway listeners do nothing on completion.
     */
    private static void completeFlowable() {}

    private static void completeGateway() {}

    private static PaymentsGatewayMessage parseGatewayMessage(Function1 block, Object message) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        Intrinsics.checkNotNullParameter(message, "message");
        return (PaymentsGatewayMessage) block.invoke(message);
    }

    private static void forwardGatewayMessage(Function1 block, Object value) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        block.invoke(value);
    }

    private static void forwardGatewayError(Function1 block, Object value) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        block.invoke(value);
    }

    private static void forwardActivateStart(Function1 block, Object value) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        block.invoke(value);
    }

    private static void hideLoadingOnFinally(ActiveSubscriptionPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.getViewState().setLoading(false);
    }

    /**
     * Bridges Single.zip's two-argument callback to SubscriptionMerger.
     */
    private static Subscription combineSubscription(Function2 block, Object userData, Object subscribeResponse) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        Intrinsics.checkNotNullParameter(userData, "userData");
        Intrinsics.checkNotNullParameter(subscribeResponse, "subscribeResponse");
        return (Subscription) block.invoke(userData, subscribeResponse);
    }

    private static Subscription mapSubscriptionState(Function1 block, Object subscription) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        Intrinsics.checkNotNullParameter(subscription, "subscription");
        return (Subscription) block.invoke(subscription);
    }

    private static void forwardFinallyStart(Function1 block, Object value) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        block.invoke(value);
    }

    private static void hideLoadingOnDone(ActiveSubscriptionPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.getViewState().setLoading(false);
    }

    private static String forwardMaybeZone(Function1 block, Object profile) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        Intrinsics.checkNotNullParameter(profile, "profile");
        return (String) block.invoke(profile);
    }

    private static String forwardMaybeZoneOrDefault(Function1 block, Object profile) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        Intrinsics.checkNotNullParameter(profile, "profile");
        return (String) block.invoke(profile);
    }

    private static void forwardPlansStart(Function1 block, Object value) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        block.invoke(value);
    }

    private static void forwardPlansLoading(Function1 block, Object value) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        block.invoke(value);
    }

    private static UserSubscribeResponseV2 parseSubscribeResponseV2(Function1 block, Object message) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        Intrinsics.checkNotNullParameter(message, "message");
        return (UserSubscribeResponseV2) block.invoke(message);
    }

    private static void checkApiError(Function1 block, Object value) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        block.invoke(value);
    }

    // -------------------------------------------------------------------------
    // Change plan
    // -------------------------------------------------------------------------

    private void changePlan(final String planId) {
        // Activates the plan with id planId. A subscription in the response is used directly for
        // the refresh, which skips a second fetch. Otherwise loading stays on and, if a request id
        // is present, the socket is connected so that the listener set up in
        // observeSubscriptionUpdates receives the result.
        Single single = this.subscribeManager.activateSubscriptions(planId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final class ActivationHandler extends Lambda implements Function1 {
            ActivationHandler() {
                super(1);
            }

            public final void handle(final UserSubscribeResponseV2 v2) {
                if (v2.getSubscription() != null) {
                    ActiveSubscriptionPresenter.this.refreshSubscriptionState(v2.getSubscription());
                    ActiveSubscriptionPresenter.this.getViewState().hidePaymentProgress();
                } else {
                    // Loading stays on because the outcome comes later over the socket. Without a
                    // request id, nothing more is started here.
                    ActiveSubscriptionPresenter.this.getViewState().setLoading(true);
                    final String req = v2.getRequestId();
                    if (req != null) {
                        ActiveSubscriptionPresenter.this.socketPayments.connect(req);
                    }
                }
            }

            @Override
            public Object invoke(final Object v) {
                this.handle((UserSubscribeResponseV2) v);
                return Unit.INSTANCE;
            }
        }
        final Function1 onSuccess = new ActivationHandler();
        final class ActivationErrorHandler extends Lambda implements Function1 {
            ActivationErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(final Object v) {
                this.invoke((Throwable) v);
                return Unit.INSTANCE;
            }

            public final void invoke(final Throwable e) {
                Intrinsics.checkNotNull(e);
                ActiveSubscriptionPresenter.this.errorHandler.handleError(e, null);
                // Loading is cleared after the error is reported, because no refresh follows a
                // failed activation.
                ActiveSubscriptionPresenter.this.getViewState().setLoading(false);
            }
        }
        final Function1 onError = new ActivationErrorHandler();
        final Disposable disposable = single.subscribe(value -> forwardSubscribeV2(onSuccess, value),
                value -> forwardSubscribeError(onError, value));
        this.disposables.add(disposable);
    }

    // -------------------------------------------------------------------------
    // Analytics
    // -------------------------------------------------------------------------

    public void trackEvent(final String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "event");
        this.analyticsManager.trackEvent(eventName);
    }

    public void trackEventWithProperty(final String eventName, final JSONObject properties) {
        Intrinsics.checkNotNullParameter(eventName, "event");
        Intrinsics.checkNotNullParameter(properties, "property");
        this.analyticsManager.trackEventWithProperties(eventName, properties);
    }

    public void trackActiveSubscription(final String planId, final String planName) {
        // Sends one event with plan_id and plan_title as its properties.
        this.analyticsManager.trackEventWithPairs("active_subscription",
                TuplesKt.to("plan_id", planId),
                TuplesKt.to("plan_title", planName));
    }

    // -------------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------------

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Hands the view-state proxy to errorHandler once, on the first attach only.
        this.errorHandler.attachView(this.getViewState());
    }

    @Override
    public void attachView(final SubscriptionPaymentView view) {
        super.attachView(view);
        // Every attach, including re-attaches, reloads the profile and the subscription.
        this.refreshSubscriptionState(null);
    }

    public void refreshUser() {
        // Loads the profile and the subscription again, as every attach does.
        this.refreshSubscriptionState(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops only the streams held in disposables.
        this.disposables.clear();
    }

    // -------------------------------------------------------------------------
    // Activation
    // -------------------------------------------------------------------------

    public void activateSubscription(final String planId) {
        // Sends planId to subscribeManager.deleteSubscription. When that succeeds, the
        // subscription is reloaded and showPaymentRetry is called. Loading covers the whole
        // request.
        Single single = this.subscribeManager.deleteSubscription(planId);
        final class LoadingStarter extends Lambda implements Function1 {
            LoadingStarter() {
                super(1);
            }

            @Override
            public Object invoke(final Object v) {
                this.invoke((Disposable) v);
                return Unit.INSTANCE;
            }

            public final void invoke(final Disposable disposable) {
                ActiveSubscriptionPresenter.this.getViewState().setLoading(true);
            }
        }
        final Function1 onLoading = new LoadingStarter();
        final ActiveSubscriptionPresenter presenter = this;
        // Loading is set when the stream is subscribed and cleared in doFinally, whatever the
        // outcome.
        Single observed = single.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(value -> forwardActivateStart(onLoading, value))
                .doFinally(() -> hideLoadingOnFinally(presenter));
        Intrinsics.checkNotNullExpressionValue(observed, "observeOn(...)");
        final class ActivationErrorHandler extends Lambda implements Function1 {
            ActivationErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(final Object v) {
                this.invoke((Throwable) v);
                return Unit.INSTANCE;
            }

            public final void invoke(final Throwable e) {
                Intrinsics.checkNotNullParameter(e, "it");
                ActiveSubscriptionPresenter.this.errorHandler.handleError(e, null);
            }
        }
        final Function1 onError = new ActivationErrorHandler();
        final class ActivationHandler extends Lambda implements Function1 {
            ActivationHandler() {
                super(1);
            }

            public final void handle(final ActivationSubscribeSuccess s) {
                ActiveSubscriptionPresenter.refreshSubscriptionState$default(ActiveSubscriptionPresenter.this, null, 1, null);
                // showPaymentRetry runs straight away, while the refresh it follows completes
                // later.
                ActiveSubscriptionPresenter.this.getViewState().showPaymentRetry();
            }

            @Override
            public Object invoke(final Object v) {
                this.handle((ActivationSubscribeSuccess) v);
                return Unit.INSTANCE;
            }
        }
        final Function1 onSuccess = new ActivationHandler();
        this.safeSubscribeSingle(observed, onError, onSuccess);
    }

    // -------------------------------------------------------------------------
    // UI click handlers
    // -------------------------------------------------------------------------

    public void onChangePlanClick() {
        // Nothing happens until a refresh has cached a subscription.
        if (this.subscription == null) return;
        final MenuSubscriptionUiEntity sp = this.subscription;
        Intrinsics.checkNotNull(sp);
        // A scheduled price increase shows the dialog first. With a non-empty change date, amount
        // 299 and next price 399, the dialog appears. With next price 199, or with no date, the
        // payment progress is shown instead.
        if (sp.getDateOfNextPriceChange().length() > 0
                && this.subscription.getAmount() < this.subscription.getNextPriceChange()) {
            this.getViewState().showPriceChangeDialog();
            return;
        }
        this.getViewState().showPaymentProgress();
    }

    public void onRunoutResubscribe() {
        this.trackEvent("subscription_runout_resubscribe_tap");
        // The card flag is captured here and later decides, in PaymentMethodRouter, between the
        // card-payment flow and the plan-change flow. clear then stops every stream in
        // disposables, including a gateway listener that called this method.
        final boolean cardAdded = this.paymentService.isCardAdded();
        this.disposables.clear();
        // The zone comes from the locally stored profile. Errors go to errorHandler with
        // subscription_plans_list as the second argument.
        Maybe maybeZone = this.profileManager.getLocalProfile()
                .map(value -> forwardMaybeZone(ZoneSelector.instance, value))
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(maybeZone, "observeOn(...)");
        final class ZoneErrorHandler extends Lambda implements Function1 {
            ZoneErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(final Object v) {
                this.invoke((Throwable) v);
                return Unit.INSTANCE;
            }

            public final void invoke(final Throwable e) {
                Intrinsics.checkNotNullParameter(e, "it");
                ActiveSubscriptionPresenter.this.errorHandler
                        .handleError(e, "subscription_plans_list");
            }
        }
        final Function1 onError = new ZoneErrorHandler();
        // The router receives the zone together with the card flag captured above, and this
        // presenter for calling back.
        final PaymentMethodRouter selector = new PaymentMethodRouter(cardAdded, this);
        BasePresenter.safeSubscribe(this, maybeZone, null, onError, selector, 1, null);
    }

    public void onRenewClick() {
        // lastViewState stays null until buildViewState has run once, so a tap before the first
        // render does nothing.
        final SubscriptionDetailsState state = this.lastViewState;
        if (state == null) return;
        switch (state.getSecondButton()) {
            case RENEW:
                if (this.subscription == null) return;
                this.trackEvent("active_subscription_change");
                this.trackEvent("subscription_runout_resubscribe_show");
                // RENEW opens the payment result with the order cap, custom day count, currency
                // and an amount truncated to int.
                this.getViewState().showPaymentResult(
                        this.subscription.getOrdersCap(),
                        this.subscription.getCustomDaysCount(),
                        (int) this.subscription.getAmount(),
                        this.subscription.getCurrency()
                );
                break;
            // ENABLE_AGAIN and CHANGE open the same subscription screen; only ENABLE_AGAIN is
            // tracked as an event.
            case ENABLE_AGAIN:
                this.trackEvent("active_subscription_resubscribe");
                this.router.setRootScreen(new SubscriptionScreen(true, false, null));
                break;
            case CHANGE:
                this.router.setRootScreen(new SubscriptionScreen(true, false, null));
                break;
            case EMPTY:
            default:
                break;
        }
    }

    public void onHistoryClick() {
        this.trackEvent("active_subscription_history");
        this.router.setRootScreen(new SubscriptionHistoryScreen());
    }

    public void onHowItWorksClick(final String url, final String name) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(name, "title");
        this.trackEvent("active_subscription_how_it_works");
        // An empty URL only logs a warning, and no screen opens.
        if (url.length() > 0) {
            this.router.setRootScreen(new WebViewScreenKey(url, name));
        } else {
            AppLogger.Companion.warn("Subscription url is empty");
        }
    }

    public void routeSubscriptionVersion() {
        // Picks the repay flow from the payment API version of the profile's zone, falling back to
        // the default zone. OLD runs reloadSubscription, V2 runs loadSubscriptionPlans, and any
        // other version does nothing.
        Maybe maybeZone = this.profileManager.getLocalProfile()
            .map(value -> forwardMaybeZoneOrDefault(ZoneOrDefaultSelector.instance, value))
            .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(maybeZone, "observeOn(...)");
        final class ZoneErrorHandler extends Lambda implements Function1 {
            ZoneErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(final Object v) {
                this.invoke((Throwable) v);
                return Unit.INSTANCE;
            }

            public final void invoke(final Throwable e) {
                Intrinsics.checkNotNullParameter(e, "it");
                ActiveSubscriptionPresenter.this.errorHandler.handleError(e, null);
            }
        }
        final Function1 onError = new ZoneErrorHandler();
        final class VersionRouter extends Lambda implements Function1 {
            VersionRouter() {
                super(1);
            }

            public final void handle(final String zone) {
                switch (PaymentApiVersion.Companion.fromZone(zone)) {
                    case OLD:
                        ActiveSubscriptionPresenter.this.reloadSubscription();
                        break;
                    case V2:
                        ActiveSubscriptionPresenter.this.loadSubscriptionPlans();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public Object invoke(final Object v) {
                this.handle((String) v);
                return Unit.INSTANCE;
            }
        }
        final Function1 selectAndNavigate = new VersionRouter();
        BasePresenter.safeSubscribe(this, maybeZone, null, onError, selectAndNavigate, 1, null);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape without a throws clause. Because
        // the method never returns, its RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
