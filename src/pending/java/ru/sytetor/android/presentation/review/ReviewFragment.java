package ru.sytetor.android.presentation.review;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.e;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import ru.sytetor.android.databinding.FragmentReviewBinding;

import unnamed.BaseBindingFragment2;
import unnamed.ConfirmDialogFragment;
import unnamed.ErrorDialogBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.MainSchedulers;
import unnamed.MapStateListener;
import unnamed.TextChangeEvent;
import unnamed.TextViewObservables;
import unnamed.ToolbarItem;
import unnamed.TopBarIcon;
import unnamed.ViewObservables;

/**
 * Screen for a free-text review with a live character counter, a leave button and a debounced send
 * button.
 */
public final class ReviewFragment extends BaseBindingFragment2<FragmentReviewBinding> implements MapStateListener, ReviewView {
    @InjectPresenter
    public ReviewPresenter presenter;

    public ReviewFragment() {
        super(ReviewFragmentInflater.INSTANCE);
    }

    /**
     * Static accessor used by the text-change handler.
     */
    public static final void updateCharCount(ReviewFragment reviewFragment, int count) {
        reviewFragment.setCharCount(count);
    }

    private final void setCharCount(int count) {
        ((FragmentReviewBinding) getBinding()).hintText.setText(String.valueOf(count));
    }

    @Override
    public boolean handleBackPress() {
        return true;
    }

    public final ReviewPresenter getPresenter() {
        ReviewPresenter reviewPresenter = this.presenter;
        if (reviewPresenter != null) {
            return reviewPresenter;
        }
        Intrinsics.x("presenter");
        return null;
    }

    @ProvidePresenter
    public final ReviewPresenter providePresenter() {
        return getPresenter();
    }

    @Override
    public void setSendEnabled(boolean enabled) {
        setErrorShown(enabled);
    }

    @Override
    public void showErrorDialog(String message, Integer code) {
        // Falls back to a string resource when the error carries no message.
        if (message == null) {
            message = getString(2131952946);
            Intrinsics.e(message, "getString(...)");
        }
        Context context = requireContext();
        Intrinsics.e(context, "requireContext(...)");
        // The dialog is tagged with ConfirmDialogFragment's simple name in the parent fragment
        // manager.
        new ErrorDialogBuilder(message, code, context).buildDialog().show(getParentFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.f(view, "view");
        super.onViewCreated(view, bundle);
        Observable<TextChangeEvent> textChanges = TextViewObservables.textChangeEvents(((FragmentReviewBinding) getBinding()).inputField).observeOn(MainSchedulers.mainThread());
        Intrinsics.e(textChanges, "observeOn(...)");
        final class TextChangeHandler extends Lambda implements Function1 {
            TextChangeHandler() {
                super(1);
            }

            public final void onTextChanged(TextChangeEvent event) {
                // Counts Unicode code points rather than chars. For example, "hi😀" has length 4
                // but counts as 3.
                ReviewFragment.updateCharCount(ReviewFragment.this, Character.codePointCount(event.getText(), 0, event.getText().length()));
            }

            @Override
            public Object invoke(Object o) {
                onTextChanged((TextChangeEvent) o);
                return Unit.INSTANCE;
            }
        }
        // Only the next handler is passed; the null arguments are left to the helper's defaults.
        BaseBindingFragment2.subscribeWithDefaults(this, textChanges, null, null, new TextChangeHandler(), 3, null);
        // The primary button leaves the screen without sending anything.
        Observable<Object> primaryClicks = ViewObservables.clicks(((FragmentReviewBinding) getBinding()).primaryButton).observeOn(MainSchedulers.mainThread());
        Intrinsics.e(primaryClicks, "observeOn(...)");
        final class PrimaryClickHandler extends Lambda implements Function1 {
            PrimaryClickHandler() {
                super(1);
            }

            public final void onClick(Object o) {
                ReviewFragment.this.getPresenter().navigateBack();
            }

            @Override
            public Object invoke(Object o) {
                onClick(o);
                return Unit.INSTANCE;
            }
        }
        BaseBindingFragment2.subscribeWithDefaults(this, primaryClicks, null, null, new PrimaryClickHandler(), 3, null);
        // Debounce emits only after 100 ms with no further clicks, so a fast double tap sends
        // once. It emits on another scheduler, so observeOn returns to the main thread before the
        // field is read.
        Observable<Object> secondaryClicks = ViewObservables.clicks(((FragmentReviewBinding) getBinding()).secondaryButton)
                .debounce(100L, TimeUnit.MILLISECONDS).observeOn(MainSchedulers.mainThread());
        Intrinsics.e(secondaryClicks, "observeOn(...)");
        final class SendClickHandler extends Lambda implements Function1 {
            SendClickHandler() {
                super(1);
            }

            public final void onClick(Object o) {
                // The text is read from the field when the click arrives, not taken from the
                // change stream.
                ReviewFragment.this.getPresenter().sendReview(e.b1(String.valueOf(((FragmentReviewBinding) ReviewFragment.this.getBinding()).inputField.getText())).toString());
            }

            @Override
            public Object invoke(Object o) {
                onClick(o);
                return Unit.INSTANCE;
            }
        }
        BaseBindingFragment2.subscribeWithDefaults(this, secondaryClicks, null, null, new SendClickHandler(), 3, null);
    }

    @Override
    @Skip
    public void showInfo(String message) {
        ReviewView.DefaultImpls.showInfo(this, message);
    }

    @Override
    @AddToEndSingle
    public void showMessageWithCode(String message, Integer code, String resultCode) {
        ReviewView.DefaultImpls.showMessageWithCode(this, message, code, resultCode);
    }

    @Override
    public void showSuccessDialog() {
        // Success reuses the error dialog builder with code 0.
        String string = getString(2131952260);
        Intrinsics.e(string, "getString(...)");
        Context context = requireContext();
        Intrinsics.e(context, "requireContext(...)");
        ConfirmDialogFragment buildDialog = new ErrorDialogBuilder(string, 0, context).buildDialog();
        buildDialog.show(getParentFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
        // The listener is attached after show(). Negative navigates back; positive leaves the user
        // on this screen.
        buildDialog.setButtonListener(new ConfirmDialogFragment.ButtonListener() {
            @Override
            public void onNegativeClick(androidx.fragment.app.k dialog) {
                Intrinsics.f(dialog, "dialog");
                ReviewFragment.this.getPresenter().navigateBack();
            }

            @Override
            public void onPositiveClick(androidx.fragment.app.k dialog) {
                Intrinsics.f(dialog, "dialog");
            }
        });
    }

    @Override
    public ToolbarItem createToolbarConfig() {
        // Empty title with a close icon. The close action only tracks an analytics event in the
        // presenter.
        return new ToolbarItem("", TopBarIcon.CLOSE, new CloseButtonHandler(getPresenter()), null, 8, null);
    }
}
