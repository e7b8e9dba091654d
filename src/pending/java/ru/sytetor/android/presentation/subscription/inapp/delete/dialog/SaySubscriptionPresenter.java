package ru.sytetor.android.presentation.subscription.inapp.delete.dialog;

import io.reactivex.Single;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.InjectViewState;

import org.json.JSONObject;

import ru.sytetor.android.network.request.ReviewSubscriptionRequest;
import ru.sytetor.android.network.response.SubscribeResponse;
import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.ApiErrorView;
import unnamed.ErrorHandler;
import unnamed.EventTracker;
import unnamed.NavigateToVendingNumber;
import unnamed.NextScreen;
import unnamed.ProfileManager;
import unnamed.ScreenNavigator;
import unnamed.SubscribeManager;
import unnamed.SubscriptionInfo3;
import unnamed.SubscriptionUiMapper;
import unnamed.m76;
import unnamed.rg;

/** Экран отзыва об отмене подписки */
@InjectViewState
public final class SaySubscriptionPresenter extends BasePresenter<SaySubscriptionView> {
    private final EventTracker analyticsManager;
    private final SubscribeManager subscribeManager;
    private final SubscriptionUiMapper subscriptionUiMapper;
    private final ErrorHandler errorHandler;
    private final ScreenNavigator router;
    private final ProfileManager profileManager;

    public SaySubscriptionPresenter(EventTracker analyticsManager, SubscribeManager subscribeManager,
            SubscriptionUiMapper subscriptionUiMapper, ErrorHandler errorHandler, ScreenNavigator router,
            ProfileManager profileManager) {
        super();
        this.analyticsManager = analyticsManager;
        this.subscribeManager = subscribeManager;
        this.subscriptionUiMapper = subscriptionUiMapper;
        this.errorHandler = errorHandler;
        this.router = router;
        this.profileManager = profileManager;
    }

    public final void navigateToNext() {
        router.navigateTo(new NavigateToVendingNumber(null, false, false, false, false, 31, null), new NextScreen());
    }

    /**
     * Logs the reason, then sends it as a cancellation review together with the profile phone. The
     * analytics event is logged before the request, so it is recorded even if the request fails.
     */
    public final void sendCancelReason(String text) {
        try {
            JSONObject object = new JSONObject();
            SubscriptionInfo3 subscription = subscribeManager.getActiveSubscription();
            object.put("plan_title", subscription != null ? subscription.getPlanTitle() : null);
            SubscriptionInfo3 current = subscribeManager.getActiveSubscription();
            object.put("plan_id", current != null ? current.getPlanId() : null);
            object.put("reason", text);
            analyticsManager.logEvent("subscription_canceled_reason", object);
            Single single = profileManager.getProfile();
            Function1 phoneExtractor = PhoneExtractor.instance;
            // The phone and the request are built only after the profile arrives, so the review
            // date is taken at that moment.
            Single single1 = single.x(o -> (String) phoneExtractor.invoke(o));
            Function1 requestMapper = new ReviewRequestMapper(text);
            Single single2 = single1.x(o -> (ReviewSubscriptionRequest) requestMapper.invoke(o));
            Single single3 = single2
                    .r(o -> subscribeManager.sendCancellationReview((ReviewSubscriptionRequest) o))
                    .F(m76.c());
            Single single4 = single3
                    .l(o -> getViewState().showLoading(true))
                    .i(() -> getViewState().showLoading(false))
                    .y(rg.a());
            Function1<Throwable, Unit> onError = it -> {
                ApiErrorView viewState = getViewState();
                String localizedMessage = it.getLocalizedMessage();
                // A failure without a localized message throws here and does not reach the view.
                Objects.requireNonNull(localizedMessage);
                viewState.showError(localizedMessage, 9000);
                return Unit.INSTANCE;
            };
            Function1<SubscribeResponse, Unit> onSuccess = response -> {
                // On success the dialog is closed before the screen is exited.
                getViewState().close();
                router.exit();
                return Unit.INSTANCE;
            };
            subscribe(single4, onError, onSuccess);
        } catch (Throwable thrown) {
            // Checked exceptions from JSONObject.put are rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Errors handled by errorHandler go through the view state rather than a single view
        // instance.
        errorHandler.attachView(getViewState());
    }

    // Пробрасывает проверяемое исключение без объявления в throws
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
