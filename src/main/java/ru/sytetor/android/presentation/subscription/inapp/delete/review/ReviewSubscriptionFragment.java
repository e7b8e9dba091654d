/*
 * Shows a text field for subscription review feedback with a live character counter, a primary
 * button that closes the screen, and a secondary button that sends the trimmed text to the
 * presenter. Views come from FragmentReviewBinding through ReviewBindingInflater, and the
 * presenter is injected by Moxy and drives the screen through ReviewSubscriptionView. Each UI
 * stream is wired in onViewCreated through subscribeWithDefaults, which logs stream errors with
 * Timber instead of letting them crash the screen.
 */
package ru.sytetor.android.presentation.subscription.inapp.delete.review;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import ru.sytetor.android.databinding.FragmentReviewBinding;

import unnamed.BaseBindingFragment;
import unnamed.ConfirmDialogFragment;
import unnamed.ErrorDialogBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.MapStateListener;
import unnamed.TopBarIcon;
import unnamed.ToolbarItem;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public final class ReviewSubscriptionFragment extends BaseBindingFragment<FragmentReviewBinding> implements MapStateListener, ReviewSubscriptionView {

    /**
     * Assigned by the Moxy binder; reading it through getPresenter before that assignment throws.
     */
    @InjectPresenter
    public ReviewSubscriptionPresenter presenter;

    public ReviewSubscriptionFragment() {
        super(ReviewBindingInflater.inflater);
    }

    public final ReviewSubscriptionPresenter getPresenter() {
        ReviewSubscriptionPresenter reviewSubscriptionPresenter = this.presenter;
        if (reviewSubscriptionPresenter != null) {
            return reviewSubscriptionPresenter;
        }
        // This throws UninitializedPropertyAccessException, so the return null after it is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    @Override
    public ToolbarItem toolbarItem() {
        // Empty title with a close icon; the remaining two arguments are passed as null.
        return new ToolbarItem("", TopBarIcon.CLOSE, null, null);
    }

    @Override
    public void setLoading(boolean visible) {
        // Loading is shown through the base class's progress indicator.
        setProgressShown(visible);
    }

    @Override
    public boolean interceptBackPress() {
        // Always returns true, reporting every back press as intercepted by this screen.
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentReviewBinding binding = getBinding();
        // No debounce is applied despite the variable name, so every edit reaches the counter;
        // RxBinding also emits the current text on subscribe, so the counter is filled as soon as
        // the view is created.
        Observable<TextViewTextChangeEvent> debounce = RxTextView.textChangeEvents(binding.inputField).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(debounce, "observeOn(...)");
        // Updates the character counter on every text change
        final class CharCountUpdater extends Lambda implements Function1 {
            CharCountUpdater() {
                super(1);
            }

            public final void accept(TextViewTextChangeEvent event) {
                // Counts Unicode code points rather than chars, so an emoji stored as a surrogate
                // pair counts as 1, while "ab" counts as 2.
                ReviewSubscriptionFragment.setCharCountFor(ReviewSubscriptionFragment.this, Character.codePointCount(event.text(), 0, event.text().length()));
            }

            @Override
            public Object invoke(Object event) {
                accept((TextViewTextChangeEvent) event);
                return Unit.INSTANCE;
            }
        }
        subscribeWithDefaults(debounce, new CharCountUpdater());
        Observable<Object> observeOn = RxView.clicks(binding.primaryButton).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "observeOn(...)");
        final class CloseClickHandler extends Lambda implements Function1 {
            CloseClickHandler() {
                super(1);
            }

            public final void accept(Object click) {
                // The primary button only closes the screen and sends nothing.
                ReviewSubscriptionFragment.this.getPresenter().closeScreen();
            }

            @Override
            public Object invoke(Object click) {
                accept(click);
                return Unit.INSTANCE;
            }
        }
        subscribeWithDefaults(observeOn, new CloseClickHandler());
        // The 100 ms debounce means a burst of taps on send emits only the last tap, once no tap
        // has followed for 100 ms. debounce emits on a computation thread, so observeOn brings the
        // click back to the main thread before the input field is read.
        Observable<Object> observeOn2 = RxView.clicks(binding.secondaryButton).debounce(100L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn2, "observeOn(...)");
        final class SendClickHandler extends Lambda implements Function1 {
            SendClickHandler() {
                super(1);
            }

            public final void accept(Object click) {
                // The field is read at click time and surrounding whitespace is trimmed, so "  ok
                // \n" is sent as "ok", and an empty or blank field sends an empty string.
                ReviewSubscriptionFragment.this.getPresenter().sendFeedback(StringsKt.trim((CharSequence) String.valueOf(binding.inputField.getText())).toString());
            }

            @Override
            public Object invoke(Object click) {
                accept(click);
                return Unit.INSTANCE;
            }
        }
        subscribeWithDefaults(observeOn2, new SendClickHandler());
    }

    /** Subscribes for the view's life, errors logged (BaseBindingFragment.safeSubscribe's defaults). */
    private <T> void subscribeWithDefaults(Observable<T> observable, Function1<T, Unit> onNext) {
        // The completion callback does nothing; only errors and items have handling.
        safeSubscribe(observable, () -> Unit.INSTANCE, error -> {
            Timber.d(error);
            return Unit.INSTANCE;
        }, onNext);
    }

    @Skip
    public void showNotice(String message) {
        ReviewSubscriptionView.ViewDefaults.showNoticeDefault(this, message);
    }

    @Override
    public void showErrorApi(String message, Integer code) {
        // A null message fails here with an exception before any dialog is built.
        Intrinsics.checkNotNull(message);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // The dialog is shown on the parent fragment manager, tagged with ConfirmDialogFragment's
        // simple name.
        new ErrorDialogBuilder(message, code, requireContext).buildDialog().show(getParentFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
    }

    @AddToEndSingle
    public void showResultDialog(String message, Integer code, String resultCode) {
        ReviewSubscriptionView.ViewDefaults.showResultDialogDefault(this, message, code, resultCode);
    }

    public static final void setCharCountFor(ReviewSubscriptionFragment reviewSubscriptionFragment, int i) {
        // Static bridge that the counter lambda uses to reach the private setter.
        reviewSubscriptionFragment.setCharCount(i);
    }

    private final void setCharCount(int length) {
        // Writes the count into hintText as plain digits; for example, 42 becomes "42".
        getBinding().hintText.setText(String.valueOf(length));
    }

    @ProvidePresenter
    public final ReviewSubscriptionPresenter providePresenter() {
        return getPresenter();
    }
}
