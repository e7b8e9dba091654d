/*
 * Fragment that inflates a layout whose root is a single fragment container. It takes its view
 * model from a globally held SDK component and collects the view model's flow while the lifecycle
 * is at least STARTED. The overrides supply the class, the dependencies, the binding and the
 * collection job to the generic base fragment.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.Lifecycle;

import payment.spay.SpayFragmentFraudReviewBinding;

import spay.sdk.R;

public final class FraudReviewFragment extends BaseFragment<FraudReviewViewModel, SpayFragmentFraudReviewBinding> {

    public static final int INITIAL_VALUE = 0;

    @Override
    public final Class getBindingClass() {
        return FraudReviewViewModel.class;
    }

    @Override
    public final void loadDependencies() {
        // If no component has been stored yet, viewModel stays unset.
        SPayComponent sPayComponent = SpaySdkHolder.paymentConfig;
        if (sPayComponent != null) {
            this.viewModel = sPayComponent.appComponent.getViewModel();
        }
    }

    @Override
    public final void startCollecting() {
        BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(this), null, null, new LifecycleCollectorJob2(this, Lifecycle.State.STARTED, FlowExtensions.asFlow(getViewModel().flow), null, this), 3, null);
    }

    @Override
    public final LayoutBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.spay_fragment_fraud_review, null, false);
        if (view == null) {
            // A null root is reported as a NullPointerException named rootView; a root that is not
            // a FragmentContainerView fails the cast on the next line.
            throw new NullPointerException("rootView");
        }
        SpayFragmentFraudReviewBinding fragmentBinding = new SpayFragmentFraudReviewBinding((FragmentContainerView) view);
        Intrinsics.checkNotNullExpressionValue(fragmentBinding, "inflate(layoutInflater)");
        return fragmentBinding;
    }
}
