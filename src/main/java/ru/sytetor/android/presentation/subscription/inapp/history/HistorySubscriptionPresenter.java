/*
 * Loads the subscription history once, when the first view attaches, maps the response to UI items
 * and pushes them to the view state. The request runs on the io scheduler and its result arrives
 * on the main thread. A loading indicator is shown around the request. Failures are only logged
 * through ErrorLoggingAction, and the view gets no error message.
 */
package ru.sytetor.android.presentation.subscription.inapp.history;

import java.util.ArrayList;

import kotlin.Unit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import moxy.InjectViewState;

import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.HistorySubscriptionUiMapper;
import unnamed.ScreenNavigator;
import unnamed.SubscribeManager;

@InjectViewState
public final class HistorySubscriptionPresenter extends BasePresenter<HistorySubscriptionView> {

    private final ScreenNavigator router;
    private final SubscribeManager subscribeManager;
    private final HistorySubscriptionUiMapper uiMapper;

    public HistorySubscriptionPresenter(ScreenNavigator router,
                                        SubscribeManager subscribeManager,
                                        HistorySubscriptionUiMapper historySubscriptionUiMapper) {
        this.router = router;
        this.subscribeManager = subscribeManager;
        this.uiMapper = historySubscriptionUiMapper;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // showLoading(false) sits in doFinally, so it runs after success, after error or on
        // disposal, and the indicator clears on every path.
        safeSubscribeSingle(
                subscribeManager.getSubscriptionHistory()
                        .map(response -> uiMapper.map(response))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> getViewState().showLoading(true))
                        .doFinally(() -> getViewState().showLoading(false)),
                ErrorLoggingAction.INSTANCE,
                subscriptionInfos -> {
                    // The mapped list goes straight to the view state, which keeps it for views
                    // that attach later.
                    getViewState().showSubscriptions(subscriptionInfos);
                    return Unit.INSTANCE;
                });
    }

}
