/*
 * Loads one order's details for OrderInfoView and sends analytics events. loadOrderInfo fetches
 * the response off the main thread and maps it to PaymentOrderUi. It switches the progress
 * indicator on and off and, on success, caches the result in orderIdInfoUIEntity before showing
 * it. Because showOrderInfo is a Skip command that Moxy does not replay, attachView re-sends the
 * cached order to each newly attached view. Failures only reach ErrorLogger, which logs them.
 * openCheckUrl and trackEvent record events through the EventTracker, and openCheckUrl also opens
 * the given URL.
 */
package ru.sytetor.android.presentation.profile.history.info;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.InjectViewState;

import ru.sytetor.android.network.response.history.info.OrderIdInfoResponse;
import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.EventTracker;
import unnamed.HistoryManager;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OpenUrlUseCase;
import unnamed.OrderInfoUiMapper;
import unnamed.PaymentOrderUi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.TuplesKt;

@InjectViewState
public final class OrderInfoPresenter extends BasePresenter<OrderInfoView> {
    private final EventTracker analyticsManager;
    private final HistoryManager historyManager;
    private final OrderInfoUiMapper orderInfoUiMapper;
    private final OpenUrlUseCase openUrlUseCase;
    /**
     * Null until the first successful load; each later success overwrites it, and a failed load
     * leaves the previous value in place.
     */
    private PaymentOrderUi orderIdInfoUIEntity;

    public OrderInfoPresenter(
            EventTracker analyticsManager,
            HistoryManager historyManager,
            OrderInfoUiMapper orderInfoUiMapper,
            OpenUrlUseCase openUrlUseCase
    ) {
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        Intrinsics.checkNotNullParameter(historyManager, "historyManager");
        Intrinsics.checkNotNullParameter(orderInfoUiMapper, "orderInfoUiMapper");
        Intrinsics.checkNotNullParameter(openUrlUseCase, "openUrlUseCase");
        this.analyticsManager = analyticsManager;
        this.historyManager = historyManager;
        this.orderInfoUiMapper = orderInfoUiMapper;
        this.openUrlUseCase = openUrlUseCase;
    }

    @Override
    public void attachView(OrderInfoView orderInfoView) {
        // The view must be attached first: the showOrderInfo call below goes through the view
        // state, and a Skip command reaches only views attached at that moment.
        super.attachView(orderInfoView);
        // Re-show the order that was already loaded when the view comes back
        if (orderIdInfoUIEntity != null) {
            getViewState().showOrderInfo(orderIdInfoUIEntity);
        }
    }

    public final void loadOrderInfo(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Progress is switched on when the subscription starts and off in doFinally, which runs
        // after success, after an error and on disposal, so the indicator is cleared in each of
        // these cases.
        Single<PaymentOrderUi> finished = historyManager.getOrderIdInfo(id)
                .map((OrderIdInfoResponse response) -> orderInfoUiMapper.map(response))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Disposable disposable) -> getViewState().showProgress(true))
                .doFinally(() -> getViewState().showProgress(false));
        Intrinsics.checkNotNullExpressionValue(finished, "doFinally(...)");
        safeSubscribeSingle(finished, ErrorLogger.INSTANCE, new Function1<PaymentOrderUi, Unit>() {
            @Override
            public Unit invoke(PaymentOrderUi paymentOrderUi) {
                onOrderInfoLoaded(paymentOrderUi);
                return Unit.INSTANCE;
            }

            public final void onOrderInfoLoaded(PaymentOrderUi orderInfo) {
                Intrinsics.checkNotNull(orderInfo);
                orderIdInfoUIEntity = orderInfo;
                getViewState().showOrderInfo(orderInfo);
            }
        });
    }

    public final void openCheckUrl(String url, String orderNumber) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
        // The event is sent before the URL is opened, with check_id set to the order number and
        // exists always "yes".
        analyticsManager.trackEventWithPairs("check_request", TuplesKt.to("check_id", orderNumber), TuplesKt.to("exists", "yes"));
        openUrlUseCase.execute(url);
    }

    /**
     * All five arguments must be non-null; the event carries exactly two property pairs.
     */
    public final void trackEvent(String event, String property, String propertyValue, String property1, String propertyValue1) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(propertyValue, "propertyValue");
        Intrinsics.checkNotNullParameter(property1, "property1");
        Intrinsics.checkNotNullParameter(propertyValue1, "propertyValue1");
        analyticsManager.trackEventWithPairs(event, TuplesKt.to(property, propertyValue), TuplesKt.to(property1, propertyValue1));
    }
}
