/*
 * The presenter behind the review screen. It records analytics events when the screen opens, when
 * send is tapped and when the screen is closed. sendReview builds a lazy Single chain: load the
 * profile, extract the phone, build a request with the text and the current date-time, then post
 * it. The chain runs on the io scheduler and delivers on the main thread. The send button is
 * disabled while the request is in flight and re-enabled when it ends. Success shows the success
 * dialog, and failure shows the error dialog.
 */
package ru.sytetor.android.presentation.review;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.InjectViewState;

import ru.sytetor.android.network.request.ReviewRequest;
import ru.sytetor.android.network.response.SubscribeResponse;
import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.EventTracker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ProfileManager;
import unnamed.ReviewManager;
import unnamed.ScreenNavigator;

@InjectViewState
public final class ReviewPresenter extends BasePresenter<ReviewView> {
    private final EventTracker analyticsManager;
    private final ProfileManager profileManager;
    private final ReviewManager reviewManager;
    private final ScreenNavigator router;

    public ReviewPresenter(ScreenNavigator router, ProfileManager profileManager, ReviewManager reviewManager, EventTracker analyticsManager) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(profileManager, "profileManager");
        Intrinsics.checkNotNullParameter(reviewManager, "reviewManager");
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        this.router = router;
        this.profileManager = profileManager;
        this.reviewManager = reviewManager;
        this.analyticsManager = analyticsManager;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Moxy runs onFirstViewAttach once per presenter, so re-attaching a view, for example
        // after rotation, does not log this again.
        this.analyticsManager.trackEvent("review_screen_opened");
    }

    public final void navigateBack() {
        this.router.reset();
    }

    public final void sendReview(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // The event is tracked before anything is checked, and text is not validated, so an empty
        // string is sent too.
        this.analyticsManager.trackEvent("send_review_tapped");
        // The Single is cold: nothing loads until safeSubscribeSingle subscribes at the end.
        Single profile = this.profileManager.getProfile();
        Function1 phoneExtractor = PhoneExtractor.INSTANCE;
        Single phone = profile.map(it -> phoneExtractor.invoke(it));
        // The factory captures text now but reads the date-time only when it runs, after the
        // profile has loaded.
        Function1 requestFactory = new ReviewRequestFactory(text);
        Single request = phone.map(it -> requestFactory.invoke(it));
        final class SendReviewStep extends Lambda<SingleSource<? extends SubscribeResponse>>
                implements Function1<ReviewRequest, SingleSource<? extends SubscribeResponse>> {
            SendReviewStep() {
                super(1);
            }

            @Override
            public final SingleSource<? extends SubscribeResponse> invoke(ReviewRequest it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return ReviewPresenter.this.reviewManager.postReview(it);
            }
        }
        Function1 sendStep = new SendReviewStep();
        // subscribeOn(io) makes the profile load, both maps and the postReview call run off the
        // main thread.
        Single response = request.flatMap(it -> sendStep.invoke(it)).subscribeOn(Schedulers.io());
        final class SubscribeHandler extends Lambda implements Function1 {
            SubscribeHandler() {
                super(1);
            }

            public final void onSubscribe(Disposable disposable) {
                ReviewPresenter.this.getViewState().setSendEnabled(false);
            }

            @Override
            public Object invoke(Object o) {
                onSubscribe((Disposable) o);
                return Unit.INSTANCE;
            }
        }
        Function1 subscribeHandler = new SubscribeHandler();
        // observeOn puts the success and error handlers and doFinally on the main thread.
        // doOnSubscribe disables the send button as soon as safeSubscribeSingle subscribes.
        // doFinally re-enables it after success, after error, or on disposal.
        Single result = response.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(it -> subscribeHandler.invoke(it))
                .doFinally(() -> getViewState().setSendEnabled(true));
        Intrinsics.checkNotNullExpressionValue(result, "observeOn(...)");
        final class ErrorHandler extends Lambda implements Function1 {
            ErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The localized message may be null, in which case showErrorDialog substitutes its
                // generic text. The code 9000 is passed along unchanged.
                ReviewPresenter.this.getViewState().showErrorDialog(it.getLocalizedMessage(), 9000);
            }
        }
        final class SuccessHandler extends Lambda implements Function1 {
            SuccessHandler() {
                super(1);
            }

            public final void onSuccess(SubscribeResponse subscribeResponse) {
                ReviewPresenter.this.getViewState().showSuccessDialog();
            }

            @Override
            public Object invoke(Object o) {
                onSuccess((SubscribeResponse) o);
                return Unit.INSTANCE;
            }
        }
        // The error handler is passed first and the success handler second.
        safeSubscribeSingle(result, new ErrorHandler(), new SuccessHandler());
    }

    public final void onCloseButtonClick() {
        // Only records the analytics event and does not navigate.
        this.analyticsManager.trackEvent("review_screen_closed");
    }
}
