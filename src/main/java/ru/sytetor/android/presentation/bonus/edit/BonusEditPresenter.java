/*
 * Drives the bonus edit screen. On first attach it loads deeplink parameters, keeps the non-empty
 * ones and logs errors, then links the error handler to the view state. applyPromoCode sends a
 * promo code through ProfileManager, shows loading while the request runs, and reports either the
 * bonus points or the error. observeProfileChanges starts a profile sync and ignores its outcome.
 * Callbacks are Function objects handed to BasePresenter's safeSubscribe helpers, and results are
 * observed on the Android main thread.
 */
package ru.sytetor.android.presentation.bonus.edit;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.InjectViewState;

import ru.sytetor.android.network.response.BonusApplyResponse;
import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.ApiErrorHandler;
import unnamed.AppDeeplinkHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.AppLogger;
import unnamed.ProfileManager;
import io.reactivex.android.schedulers.AndroidSchedulers;

@InjectViewState
public final class BonusEditPresenter extends BasePresenter<BonusEditView> {
    private final AppDeeplinkHandler deeplinkManager;
    private final ApiErrorHandler errorHandler;
    private ProfileManager profileManager;

    public BonusEditPresenter(AppDeeplinkHandler appDeeplinkHandler, ProfileManager profileManager2, ApiErrorHandler errorHandler2) {
        Intrinsics.checkNotNullParameter(appDeeplinkHandler, "deeplinkManager");
        Intrinsics.checkNotNullParameter(profileManager2, "profileManager");
        Intrinsics.checkNotNullParameter(errorHandler2, "errorHandler");
        this.deeplinkManager = appDeeplinkHandler;
        this.profileManager = profileManager2;
        this.errorHandler = errorHandler2;
    }

    // Gives the local callback classes access to the error handler.
    public static final ApiErrorHandler accessErrorHandler(BonusEditPresenter presenter) {
        return presenter.errorHandler;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // NotEmptyPredicate drops empty strings, so a deeplink value of "" ends the Maybe with
        // nothing emitted, while "abc" passes through.
        Maybe m = this.deeplinkManager.loadDeeplinkParamsSingle(true).filter(o -> testPredicate(NotEmptyPredicate.INSTANCE, o)).observeOn(AndroidSchedulers.mainThread());
        LogErrorReference reporter = new LogErrorReference(AppLogger.Companion);
        Intrinsics.checkNotNull(m);
        // Errors reach AppLogger through LogErrorReference, and any delivered value is thrown away
        // by EmptyStringAction.
        BasePresenter.safeSubscribe(this, m, null, reporter, EmptyStringAction.INSTANCE, 1, null);
        // errorHandler is given this presenter's view state here, which is what its later
        // handleError calls from applyPromoCode work with.
        this.errorHandler.attachView(getViewState());
    }

    /**
     * Unwraps the Boolean from a Function1 so it can act as an Rx filter predicate; a null item
     * throws before the function runs.
     */
    private static final boolean testPredicate(Function1 function1, Object item) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(item, "item");
        return ((Boolean) function1.invoke(item)).booleanValue();
    }

    /**
     * Runs a Function1 only for its side effect and discards the Unit it returns.
     */
    private static final void invokeConsumer(Function1 function1, Object item) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(item);
    }

    public final void observeProfileChanges() {
        Completable r = this.profileManager.syncProfile().observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(r, "observeOn(...)");
        // Both a failed sync and a finished one are ignored, so this call has no visible effect on
        // the view.
        safeSubscribeCompletable(r, IgnoreErrorAction.INSTANCE, EmptyAction.INSTANCE);
    }

    public final void applyPromoCode(String promoCode) {
        Intrinsics.checkNotNullParameter(promoCode, "promoCode");
        Single y = this.profileManager.changePromoCode(promoCode).observeOn(AndroidSchedulers.mainThread());
        final class ShowLoadingOnSubscribe extends Lambda implements Function1 {
            ShowLoadingOnSubscribe() {
                super(1);
            }

            public final void onSubscribe(Disposable disposable) {
                BonusEditPresenter.this.getViewState().setLoading(true);
            }

            @Override
            public Object invoke(Object o) {
                onSubscribe((Disposable) o);
                return Unit.INSTANCE;
            }
        }
        Function1 showLoading = new ShowLoadingOnSubscribe();
        BonusEditPresenter presenter = this;
        // doOnSubscribe turns loading on when the request is subscribed. doFinally turns it off
        // after success, error or disposal, so every way the request can end clears the indicator.
        Single withLoading = y.doOnSubscribe(o -> invokeConsumer(showLoading, o)).doFinally(() -> hideLoading(presenter));
        Intrinsics.checkNotNullExpressionValue(withLoading, "doFinally(...)");
        final class ErrorAction extends Lambda implements Function1 {
            ErrorAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Passes null as the second argument to handleError; loading is cleared by
                // doFinally and not here.
                BonusEditPresenter.accessErrorHandler(BonusEditPresenter.this).handleError(it, null);
            }
        }
        final class SuccessAction extends Lambda implements Function1 {
            SuccessAction() {
                super(1);
            }

            public final void onSuccess(BonusApplyResponse response) {
                // Only the bonus points from the response reach the view.
                BonusEditPresenter.this.getViewState().showBonusPoints(response.getBonus_points());
            }

            @Override
            public Object invoke(Object o) {
                onSuccess((BonusApplyResponse) o);
                return Unit.INSTANCE;
            }
        }
        // Errors go to ErrorAction and success goes to SuccessAction, and both run on the main
        // thread because of the observeOn above.
        safeSubscribeSingle(withLoading, new ErrorAction(), new SuccessAction());
    }

    /**
     * This is the doFinally target in applyPromoCode and clears the loading state that
     * ShowLoadingOnSubscribe set.
     */
    private static final void hideLoading(BonusEditPresenter this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewState().setLoading(false);
    }
}
