/*
 * Fragment for the installment payment screen of an order, bound to OrderBnplViewModel. It builds
 * its view binding by hand, then wires the agreement checkbox and the apply and decline buttons to
 * view-model events, reports each start and stop of the fragment, and launches collectors for the
 * view model's state flows, commands, effects and events. The methods that read this.binding need
 * it to be set first; with a null binding they throw BindingErrors.notInitialized.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import payment.spay.BindingErrors;
import payment.spay.OrderBnplBinding;

import spay.sdk.R;

public final class LocationConsumer extends BaseFragment<OrderBnplViewModel, OrderBnplBinding> {

    /**
     * Inflates the layout without a parent and looks up each required child in turn, each lookup
     * running only if the one before succeeded; the root must be a NestedScrollView for the cast.
     * The frame layout and the constraint root are only checked for presence, not passed to the
     * binding.
     */
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.spay_layout_order_bnpl, null, false);
        int id = R.id.spay_commission;
        AppCompatTextView commission = (AppCompatTextView) ViewBindingUtils.findChildViewById(view, id);
        if (commission != null) {
            id = R.id.spay_lob_mb_apply_payment_in_installments;
            MaterialButton applyButton = (MaterialButton) ViewBindingUtils.findChildViewById(view, id);
            if (applyButton != null) {
                id = R.id.spay_lob_mb_decline_payment_in_installments;
                MaterialButton declineButton = (MaterialButton) ViewBindingUtils.findChildViewById(view, id);
                if (declineButton != null) {
                    id = R.id.spay_slob_actv_agreement_conditions;
                    AppCompatTextView agreementConditions = (AppCompatTextView) ViewBindingUtils.findChildViewById(view, id);
                    if (agreementConditions != null) {
                        id = R.id.spay_slob_actv_header;
                        AppCompatTextView header = (AppCompatTextView) ViewBindingUtils.findChildViewById(view, id);
                        if (header != null) {
                            id = R.id.spay_slob_actv_total;
                            AppCompatTextView total = (AppCompatTextView) ViewBindingUtils.findChildViewById(view, id);
                            if (total != null) {
                                id = R.id.spay_slob_chck_agreement_conditions;
                                AppCompatCheckBox agreementCheckBox = (AppCompatCheckBox) ViewBindingUtils.findChildViewById(view, id);
                                if (agreementCheckBox != null) {
                                    id = R.id.spay_slob_fl_total;
                                    if ((FrameLayout) ViewBindingUtils.findChildViewById(view, id) != null) {
                                        id = R.id.spay_slob_root;
                                        if ((ConstraintLayout) ViewBindingUtils.findChildViewById(view, id) != null) {
                                            id = R.id.spay_slob_rv_bnpl_payment_count;
                                            RecyclerView paymentCount = (RecyclerView) ViewBindingUtils.findChildViewById(view, id);
                                            if (paymentCount != null) {
                                                // Arguments follow the binding constructor's order:
                                                // root, commission, apply, decline, agreement text,
                                                // header, total, checkbox, payment count list.
                                                OrderBnplBinding inflate = new OrderBnplBinding((NestedScrollView) view, commission,
                                                        applyButton, declineButton, agreementConditions, header, total,
                                                        agreementCheckBox, paymentCount);
                                                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
                                                return inflate;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed; e.g. if the header is missing, the message names
        // the spay_slob_actv_header resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the view model type; every getViewModel() result in this class is cast to it.
     */
    @Override
    public final Class<OrderBnplViewModel> getViewModelClass() {
        return OrderBnplViewModel.class;
    }

    /**
     * Sets the checkbox listener before the button listeners; both read the binding, so this must
     * follow binding creation.
     */
    @Override
    public final void setupViews() {
        setAgreementListener();
        setClickListeners();
    }
    /**
     * Sends StartedEvent after super.onStart(), on every start of the fragment.
     */
    @Override
    public final void onStart() {
        super.onStart();
        getViewModel().onEvent(StartedEvent.INSTANCE);
    }
    /**
     * Sends StoppedEvent on every stop, after the superclass has handled it.
     */
    @Override
    public final void onStop() {
        super.onStop();
        getViewModel().onEvent(StoppedEvent.INSTANCE);
    }
    /**
     * Each click fetches the view model at click time and sends a singleton event:
     * ApplyClickedEvent for apply, DeclineClickedEvent for decline.
     */
    @Override
    public final void setClickListeners() {
        OrderBnplBinding bnplBinding = (OrderBnplBinding) this.binding;
        if (bnplBinding == null) {
            throw BindingErrors.notInitialized;
        }
        bnplBinding.spayLobMbApplyPaymentInInstallments.setOnClickListener(view -> {
            OrderBnplViewModel viewModel = (OrderBnplViewModel) getViewModel();
            viewModel.onEvent(ApplyClickedEvent.INSTANCE);
        });
        bnplBinding.spayLobMbDeclinePaymentInInstallments.setOnClickListener(view -> {
            OrderBnplViewModel viewModel = (OrderBnplViewModel) getViewModel();
            viewModel.onEvent(DeclineClickedEvent.INSTANCE);
        });
    }
    /**
     * Takes the use case from the static SDK config; when no config is set, useCase keeps whatever
     * value it already had.
     */
    @Override
    public final void initSharedConfig() {
        SPayComponent config = SpaySdkHolder.paymentConfig;
        if (config != null) {
            useCase = config.appComponent.getUseCase();
        }
    }


    public static final int DEFAULT_INT = 0;

    /**
     * Each checkbox change first sends AgreementCheckedEvent with the new state, then enables the
     * apply button only while the box is checked; the button's initial state is not set here, only
     * on change.
     */
    public final void setAgreementListener() {
        ViewBinding binding = this.binding;
        if (binding == null) throw  BindingErrors.notInitialized;
        OrderBnplBinding bnplBinding = (OrderBnplBinding)binding;
        bnplBinding.spaySlobChckAgreementConditions.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
           public void  onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
                OrderBnplViewModel model = (OrderBnplViewModel) getViewModel();
                model.onEvent(new AgreementCheckedEvent(isChecked));
                // The binding is read again inside the listener because it can fire long after
                // setup; it throws if the binding is null by then.
                ViewBinding currentBinding = LocationConsumer.this.binding;
                if (currentBinding == null) throw BindingErrors.notInitialized;
              ((OrderBnplBinding) currentBinding).spayLobMbApplyPaymentInInstallments.setEnabled(isChecked);
           }



        });
    }


    /**
     * Launches seven coroutines in the fragment's lifecycle scope, one collector each, all tied to
     * the STARTED state.
     */
    @Override
    public final void observeViewModel() {
        CoroutineBuilders.launch(LifecycleScopes2.getLifecycleScope(this),null, null,
                new ScreenStateCollector(this, Lifecycle.State.STARTED, FlowExtensions.asFlow(((OrderBnplViewModel)getViewModel()).screenState), null, this), 3, null);
        CoroutineBuilders.launch(LifecycleScopes2.getLifecycleScope(this), null, null,
                new HeaderStateCollector(this, Lifecycle.State.STARTED, FlowExtensions.asFlow(((OrderBnplViewModel)getViewModel()).headerState), null, this), 3, null);
        CoroutineBuilders.launch(LifecycleScopes2.getLifecycleScope(this), null, null, new TotalStateCollector(this,
                Lifecycle.State.STARTED, FlowExtensions.asFlow(((OrderBnplViewModel)getViewModel()).totalState), null, this), 3, null);
        CoroutineBuilders.launch(LifecycleScopes2.getLifecycleScope(this),null, null, new PaymentPartsStateCollector(this,
                Lifecycle.State.STARTED, FlowExtensions.asFlow(((OrderBnplViewModel)getViewModel()).paymentPartsState), null, this), 3, null);
        // commands, effects and events go to their collectors directly, unlike the four state
        // fields above, which pass through FlowExtensions.asFlow first.
        CoroutineBuilders.launch(LifecycleScopes2.getLifecycleScope(this),null, null,new CommandCollector(this,
                Lifecycle.State.STARTED, ((OrderBnplViewModel)getViewModel()).commands, null, this), 3, null);
        CoroutineBuilders.launch(LifecycleScopes2.getLifecycleScope(this),null, null,new EffectCollector(this,
                Lifecycle.State.STARTED, ((OrderBnplViewModel)getViewModel()).effects, null, this), 3, null);
        CoroutineBuilders.launch(LifecycleScopes2.getLifecycleScope(this), null, null,
                new EventCollector(this, Lifecycle.State.STARTED, ((OrderBnplViewModel)getViewModel()).events, null, this), 3, null);

    }




}
