/*
 * Loading screen of the payment SDK, built on BaseFragment with LoadingViewModel. createBinding
 * inflates spay_layout_loading, checks six required child views in order and builds
 * SpayLayoutLoadingBinding from the root plus four of them. injectDependencies takes the
 * view-model factory from the global SDK component. observeViewModel starts two lifecycle-scoped
 * jobs that collect loading state and loading events while the fragment is at least STARTED.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.Lifecycle;

import com.airbnb.lottie.LottieAnimationView;

import payment.spay.SpayLayoutLoadingBinding;
import spay.sdk.R;
import spay.sdk.view.SpayDotsLoaderView;

public final class SpayLoadingFragment extends BaseFragment<LoadingViewModel, SpayLayoutLoadingBinding> {
    public static final int CLASS_INIT_MARKER;

    static {
        CLASS_INIT_MARKER = 0;
    }

    @Override
    public final Class getViewModelClass() {
        return LoadingViewModel.class;
    }

    @Override
    public final LayoutBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.spay_layout_loading, null, false);
        // i always holds the ID being looked up; when a lookup returns null, the nested ifs fall
        // through with i unchanged, so the exception below names the first missing view, e.g.
        // spay_sll_group_spinner.
        int i = R.id.spay_sll_actv_local_session_id;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewLookup.findChildById(view, i);
        if (appCompatTextView != null) {
            i = R.id.spay_sll_gl_vertical_middle;
            // The Guideline and the SpayDotsLoaderView are only checked for presence and are not
            // stored in the binding.
            if (((Guideline) ViewLookup.findChildById(view, i)) != null) {
                i = R.id.spay_sll_group_spinner;
                Group group = (Group) ViewLookup.findChildById(view, i);
                if (group != null) {
                    i = R.id.spay_sll_lottie_spay_logo;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewLookup.findChildById(view, i);
                    if (lottieAnimationView != null) {
                        i = R.id.spay_sll_sdlv_progress;
                        if (((SpayDotsLoaderView) ViewLookup.findChildById(view, i)) != null) {
                            i = R.id.spay_sll_tv_loading_text;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewLookup.findChildById(view, i);
                            if (appCompatTextView2 != null) {
                                // The root is cast to ConstraintLayout, so a layout with a
                                // different root type fails here with ClassCastException.
                                SpayLayoutLoadingBinding binding = new SpayLayoutLoadingBinding((ConstraintLayout) view, appCompatTextView, group, lottieAnimationView, appCompatTextView2);
                                NullChecks.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the missing ID.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void injectDependencies() {
        // When no SDK component is set, viewModelFactory is left as it was.
        SPayComponent sPayComponent = SpaySdkHolder.paymentConfig;
        if (sPayComponent != null) {
            this.viewModelFactory = sPayComponent.appComponent.viewModelFactory();
        }
    }

    @Override
    public final void observeViewModel() {
        Context requireContext = requireContext();
        NullChecks.checkNotNullExpressionValue(requireContext, "requireContext()");
        // loadingState is converted to a Flow and collected while the fragment is at least
        // STARTED; requireContext throws if the fragment is not attached.
        CoroutineBuilders.launch(LifecycleScopes2.lifecycleScope(this), null, null, new LoadingStateCollectJob(this, Lifecycle.State.STARTED, FlowOperators.toFlow(((LoadingViewModel) getViewModel()).loadingState), null, this, requireContext), 3, null);
        // Loading events are handed to the collector as they are, without a Flow conversion.
        CoroutineBuilders.launch(LifecycleScopes2.lifecycleScope(this), null, null, new LoadingEventCollectJob(this, Lifecycle.State.STARTED, ((LoadingViewModel) getViewModel()).loadingEvents, null, this), 3, null);
    }
}
