/*
 * Retry screen with two buttons, bound to RetryViewModel through BaseFragment. inflateBinding
 * inflates the layout and checks that every required child exists. setupViews wires the pay button
 * to onTopButtonClick and the leave button to onBottomButtonClick, and each handler first records
 * a touch event through the view model's eventTracker before it acts. initTheme copies the theme
 * from the SDK component's config when a component is set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import payment.spay.NullBinding;
import payment.spay.RetryWithoutBnplBinding;

import spay.sdk.R;

public final class RetryWithoutBnplFragment extends BaseFragment<RetryViewModel, RetryWithoutBnplBinding> {

    /**
     * Takes the fragment as an explicit argument so the listener can pass it in. After tracking,
     * it starts SendEventAction in the view model's scope, so the work is tied to the view model's
     * lifetime rather than to the view's.
     */
    public static final void onTopButtonClick(RetryWithoutBnplFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        RetryViewModel retryViewModel = (RetryViewModel) this$0.getViewModel();
        TouchEvent event = new TouchEvent(TouchTarget.TOUCH_TOP_BUTTON, ScreenType.STATUS_VIEW, TouchType.TOUCH, null, null, null, null, 120);
        retryViewModel.eventTracker.track(event);
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(retryViewModel), null, null, new SendEventAction(retryViewModel, null), 3, null);
    }

    /**
     * Unlike the top button, this handler launches nothing: it sends a PaymentOptionEvent with
     * DefaultOption and false straight to the dispatcher, which is cast to EventDispatcherImpl.
     */
    public static final void onBottomButtonClick(RetryWithoutBnplFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        RetryViewModel retryViewModel = (RetryViewModel) this$0.getViewModel();
        TouchEvent event = new TouchEvent(TouchTarget.TOUCH_BOTTOM_BUTTON, ScreenType.STATUS_VIEW, TouchType.TOUCH, null, null, null, null, 120);
        retryViewModel.eventTracker.track(event);
        EventDispatcher dispatcher = retryViewModel.eventDispatcher;
        PaymentOptionEvent optionEvent = new PaymentOptionEvent(DefaultOption.INSTANCE, false);
        ((EventDispatcherImpl) dispatcher).dispatch(optionEvent);
    }

    @Override
    public final Class getViewModelClass() {
        return RetryViewModel.class;
    }

    @Override
    public final void initTheme() {
        PaymentComponent paymentComponent = SpaySdkHolder.component;
        // If no SDK component has been set, theme keeps whatever value it already had.
        if (paymentComponent != null) {
            theme = paymentComponent.config.getTheme();
        }
    }

    @Override
    public final void setupViews() {
        setupClickListeners();
    }

    public final void setupClickListeners() {
        ScreenBinding payBinding = this.binding;
        // Listeners can be attached only once the binding has been set; while it is null,
        // NullBinding.INSTANCE is thrown.
        if (payBinding == null) {
            throw NullBinding.INSTANCE;
        }
        ((RetryWithoutBnplBinding) payBinding).spayLrwbMbPay.setOnClickListener(view -> onTopButtonClick(this, view));
        ScreenBinding leaveBinding = this.binding;
        if (leaveBinding == null) {
            throw NullBinding.INSTANCE;
        }
        ((RetryWithoutBnplBinding) leaveBinding).spayLrwbMbLeave.setOnClickListener(view -> onBottomButtonClick(this, view));
    }

    @Override
    public final ScreenBinding inflateBinding() {
        // Inflated with no parent, so no layout parameters from a container are applied here.
        View view = getLayoutInflater().inflate(R.layout.spay_layout_retry_without_bnpl, null, false);
        // Each required child is looked up in turn; the id of the first missing one is reported
        int id = R.id.spay_lrwb_actv_subtitle;
        // The subtitle, title and animation are only checked for presence; the binding keeps just
        // the root and the two buttons.
        if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.spay_lrwb_actv_title;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.spay_lrwb_lottie_failure;
                if ((LottieAnimationView) ViewBindings.findChildViewById(view, id) != null) {
                    id = R.id.spay_lrwb_mb_leave;
                    MaterialButton leaveButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                    if (leaveButton != null) {
                        id = R.id.spay_lrwb_mb_pay;
                        MaterialButton payButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                        if (payButton != null) {
                            // Requires the layout's root to be a ConstraintLayout; any other root
                            // fails this cast.
                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                            RetryWithoutBnplBinding binding = new RetryWithoutBnplBinding(rootLayout, leaveButton, payButton);
                            Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
                            return binding;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
