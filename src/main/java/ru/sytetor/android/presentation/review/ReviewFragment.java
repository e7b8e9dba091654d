/*
 * The screen where the user writes and sends a review. onViewCreated wires three Rx streams: text
 * changes update a character counter, the primary button navigates back, and the debounced
 * secondary button sends the trimmed text. ReviewPresenter drives the screen back through
 * ReviewView: it toggles the send button and shows error or success dialogs. Dismissing the
 * success dialog with its negative button also navigates back. The toolbar close icon reports to
 * the presenter through CloseButtonHandler.
 */
package ru.sytetor.android.presentation.review;

import ru.sytetor.android.R;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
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
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import unnamed.MapStateListener;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.jakewharton.rxbinding2.widget.RxTextView;
import unnamed.ToolbarItem;
import unnamed.TopBarIcon;
import com.jakewharton.rxbinding2.view.RxView;

public final class ReviewFragment extends BaseBindingFragment<FragmentReviewBinding> implements MapStateListener, ReviewView {
    @InjectPresenter
    public ReviewPresenter presenter;

    public ReviewFragment() {
        // The base class uses ReviewFragmentInflater, which wraps FragmentReviewBinding.inflate,
        // to create the view binding.
        super(ReviewFragmentInflater.INSTANCE);
    }

    /**
     * Lets the text-change handler in onViewCreated reach the private setCharCount.
     */
    public static final void updateCharCount(ReviewFragment reviewFragment, int count) {
        reviewFragment.setCharCount(count);
    }

    private final void setCharCount(int count) {
        getBinding().hintText.setText(String.valueOf(count));
    }

    @Override
    public boolean interceptBackPress() {
        return true;
    }

    public final ReviewPresenter getPresenter() {
        ReviewPresenter reviewPresenter = this.presenter;
        if (reviewPresenter != null) {
            return reviewPresenter;
        }
        // Throws if Moxy has not injected the field yet. The return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    @ProvidePresenter
    public final ReviewPresenter providePresenter() {
        return getPresenter();
    }

    @Override
    public void setSendEnabled(boolean enabled) {
        getBinding().secondaryButton.setEnabled(enabled);
    }

    @Override
    public void showErrorDialog(String message, Integer code) {
        // A null message falls back to a generic localized error text.
        if (message == null) {
            message = getString(R.string.error_something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        }
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // The dialog is tagged with ConfirmDialogFragment's simple name and shown through the
        // parent fragment manager.
        new ErrorDialogBuilder(message, code, context).buildDialog().show(getParentFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Events are moved to the main thread because the handler writes into a view.
        Observable<TextViewTextChangeEvent> textChanges = RxTextView.textChangeEvents(getBinding().inputField).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(textChanges, "observeOn(...)");
        final class TextChangeHandler extends Lambda implements Function1 {
            TextChangeHandler() {
                super(1);
            }

            public final void onTextChanged(TextViewTextChangeEvent event) {
                // The handler counts code points, not chars, so a surrogate pair counts once. For
                // example, "a😀" has length 3 but shows 2.
                ReviewFragment.updateCharCount(ReviewFragment.this, Character.codePointCount(event.text(), 0, event.text().length()));
            }

            @Override
            public Object invoke(Object o) {
                onTextChanged((TextViewTextChangeEvent) o);
                return Unit.INSTANCE;
            }
        }
        subscribeWithDefaults(textChanges, new TextChangeHandler());
        Observable<Object> primaryClicks = RxView.clicks(getBinding().primaryButton).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(primaryClicks, "observeOn(...)");
        final class PrimaryClickHandler extends Lambda implements Function1 {
            PrimaryClickHandler() {
                super(1);
            }

            public final void onClick(Object o) {
                // The primary button leaves the screen through the presenter, which calls
                // router.reset().
                ReviewFragment.this.getPresenter().navigateBack();
            }

            @Override
            public Object invoke(Object o) {
                onClick(o);
                return Unit.INSTANCE;
            }
        }
        subscribeWithDefaults(primaryClicks, new PrimaryClickHandler());
        Observable<Object> secondaryClicks = RxView.clicks(getBinding().secondaryButton)
                .debounce(100L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(secondaryClicks, "observeOn(...)");
        final class SendClickHandler extends Lambda implements Function1 {
            SendClickHandler() {
                super(1);
            }

            public final void onClick(Object o) {
                // The text is trimmed before sending, so "  great \n" becomes "great". An empty
                // result is still passed on.
                ReviewFragment.this.getPresenter().sendReview(StringsKt.trim((CharSequence) String.valueOf(ReviewFragment.this.getBinding().inputField.getText())).toString());
            }

            @Override
            public Object invoke(Object o) {
                onClick(o);
                return Unit.INSTANCE;
            }
        }
        subscribeWithDefaults(secondaryClicks, new SendClickHandler());
    }

    @Skip
    public void showInfo(String message) {
        // Forwards to ReviewView.DefaultImpls, which hands the message to
        // ApiErrorView.Helpers.skipMessage.
        ReviewView.DefaultImpls.showInfo(this, message);
    }

    @AddToEndSingle
    public void showMessageWithCode(String message, Integer code, String resultCode) {
        ReviewView.DefaultImpls.showMessageWithCode(this, message, code, resultCode);
    }

    @Override
    public void showErrorApi(String message, Integer code) {
        // API errors reaching this method are only logged. User-facing errors arrive through
        // showErrorDialog instead.
        Timber.e(message);
    }

    @Override
    public void showLoading(boolean isLoading) {
        setProgressShown(isLoading);
    }

    /** Subscribes for the view's life, errors logged (BaseBindingFragment.safeSubscribe's defaults). */
    private <T> void subscribeWithDefaults(Observable<T> observable, Function1<T, Unit> onNext) {
        // The arguments follow safeSubscribe's order: a completion handler that does nothing, then
        // the error handler, then onNext.
        safeSubscribe(observable, () -> Unit.INSTANCE, error -> {
            Timber.d(error);
            return Unit.INSTANCE;
        }, onNext);
    }

    @Override
    public void showSuccessDialog() {
        String string = getString(R.string.review_sent_success);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // The error dialog builder is reused for the success message, with code 0.
        ConfirmDialogFragment buildDialog = new ErrorDialogBuilder(string, 0, context).buildDialog();
        buildDialog.show(getParentFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
        // The listener is attached after show(). The negative button navigates back, and the
        // positive button has no effect.
        buildDialog.setButtonListener(new ConfirmDialogFragment.ButtonListener() {
            @Override
            public void onNegativeClick(androidx.fragment.app.DialogFragment dialog) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                ReviewFragment.this.getPresenter().navigateBack();
            }

            @Override
            public void onPositiveClick(androidx.fragment.app.DialogFragment dialog) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
            }
        });
    }

    @Override
    public ToolbarItem toolbarItem() {
        // The toolbar item has an empty title and a close icon. Its action is bound to the
        // presenter, so the presenter must already be injected when this is called.
        return new ToolbarItem("", TopBarIcon.CLOSE, new CloseButtonHandler(getPresenter()), null);
    }
}
