/*
 * Fragment on BaseFragment that uses SessionState as its view model. It reads config from the SDK
 * component holder when one is set, and launches a collector for the view model's effect flow in
 * its lifecycle scope with STARTED as the collection state. It inflates its layout into a
 * LinearBinding, but only after confirming both required text views exist.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Lifecycle;

import payment.spay.LinearBinding;

import spay.sdk.R;

public final class FakeBankFragment extends BaseFragment<SessionState, LinearBinding> {
    @Override
    public final Class getModelClass() {
        return SessionState.class;
    }

    @Override
    public final void loadSessionState() {
        // If no SDK component has been set, config keeps whatever value it already had.
        SdkComponentHolder holder = SpaySdkHolder.sdkComponent;
        if (holder != null) {
            config = holder.component.provideConfig();
        }
    }

    @Override
    public final void collectFlowState() {
        Flow effectFlow = FlowOperators.asFlow(((SessionState) getViewModel()).effects);
        Lifecycle.State collectLifecycleState = Lifecycle.State.STARTED;
        // Launching in the fragment's lifecycle scope ties the collector coroutine to this
        // fragment's lifecycle.
        CoroutineBuilders.launch(LifecycleScopes2.getLifecycleScope(this), null, null, new FakeBankEffectCollector(this, collectLifecycleState, effectFlow, null, this), 3, null);
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.spay_layout_fake_bank, null, false);
        LinearLayoutCompat root = (LinearLayoutCompat) view;
        // Both text views are required before the binding can be created
        int id = R.id.spay_slfb_tv_fake_bank_description;
        if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.spay_slfb_tv_fake_bank_title;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) != null) {
                LinearBinding binding = new LinearBinding(root);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
                return binding;
            }
        }
        // id holds the lookup that failed. If the description view was missing it is still the
        // description id; otherwise it is the title id. This way the message names the view that
        // is absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
