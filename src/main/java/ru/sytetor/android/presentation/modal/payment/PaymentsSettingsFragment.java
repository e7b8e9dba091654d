/*
 * Shows the user's current payment method on a settings screen and lets them add or change it. The
 * base class inflates the layout through BindingInflater, and Moxy places the presenter in its
 * field. The presenter drives the screen through PaymentsSettingsView: showCardData reveals either
 * the card row or the googlePayItem row, showNoPaymentWay fades the card and title out and offers
 * an add button, and openPaymentWays opens a bottom sheet. The one button always hands control
 * back to startPaymentChange.
 */
package ru.sytetor.android.presentation.modal.payment;

import ru.sytetor.android.R;
import android.os.Bundle;
import android.view.View;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import ru.sytetor.android.databinding.FragmentPaymentsSettingsBinding;
import ru.sytetor.android.payments.payment_ways.ParentScreen;
import ru.sytetor.android.payments.payment_ways.PaymentWaysBottomSheetFragment;
import ru.sytetor.android.payments.payment_ways.PaymentWaysMode;

import unnamed.AppUtils;
import unnamed.AppVariant;
import unnamed.BaseBindingFragment;
import unnamed.CardData;
import unnamed.ConfirmDialogFragment;
import unnamed.DimensUtils;
import unnamed.ErrorDialogBuilder;
import unnamed.MapStateListener;
import unnamed.TopBarIcon;
import unnamed.ToolbarItem;
import unnamed.UiUtils;

public final class PaymentsSettingsFragment extends BaseBindingFragment<FragmentPaymentsSettingsBinding> implements PaymentsSettingsView, MapStateListener {

    /**
     * Last card passed to showCardData, overwritten on every call.
     */
    private CardData currentCardData;

    @InjectPresenter
    public PaymentsSettingsPresenter presenter;

    public final PaymentsSettingsPresenter getPresenter() {
        return presenter;
    }

    @ProvidePresenter
    public final PaymentsSettingsPresenter providePresenter() {
        return presenter;
    }


    public PaymentsSettingsFragment() {
        super(BindingInflater.instance);
    }

    @Override
    public ToolbarItem toolbarItem() {
        String title = getString(R.string.payments_settings_title);
        // mask 8: the fourth argument takes its default value
        return new ToolbarItem(title, TopBarIcon.BACK, null, null);
    }

    @Override
    @Skip
    public void handleRegistrationForbiddenError(String message) {
        // Defaults.defaultMessage passes the message to ApiErrorView.Helpers.skipMessage.
        PaymentsSettingsView.Defaults.defaultMessage(this, message);
    }

    @Override
    public boolean interceptBackPress() {
        return true;
    }


    @Override
    @AddToEndSingle
    public void showErrorApi(String message, Integer icon, String resultCode) {
        // Through Defaults.defaultResult this ends in the two-argument showErrorApi below, so the
        // error is shown in the same dialog.
        PaymentsSettingsView.Defaults.defaultResult(this, message, icon, resultCode);
    }

    @Override
    public void showLoading(boolean show) {
        setProgressShown(show);
    }

    @Override
    public void showCardData(CardData cardData) {
        currentCardData = cardData;
        // Hides any earlier error display so it does not stay over the card.
        setErrorShown(false);

        FragmentPaymentsSettingsBinding binding = getBinding();

        // Visibilities are set explicitly because showNoPaymentWay may earlier have faded the
        // title out, faded the subtitle in and changed the button label.
        binding.subtitleView.setVisibility(View.GONE);
        binding.titleView.setVisibility(View.VISIBLE);
        binding.addButton.setVisibility(View.VISIBLE);
        binding.addButton.setText(getString(R.string.payments_settings_change));

        // Exactly one of the two rows is visible: if isGooglePay() is true, paymentWayItem is
        // hidden and googlePayItem shown. The card name and number are still written into the
        // hidden row.
        binding.paymentWayItem.getRoot().setVisibility(cardData.isGooglePay() ? View.GONE: View.VISIBLE);
        binding.googlePayItem.getRoot().setVisibility(cardData.isGooglePay() ? View.VISIBLE : View.GONE);
        binding.paymentWayItem.textView1.setText(cardData.getCardName());
        binding.paymentWayItem.textView2.setText(cardData.getCardNumber());
        // The number line collapses when getCardNumber() is null, leaving only the name.
        binding.paymentWayItem.textView2.setVisibility(cardData.getCardNumber() != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNoPaymentWay() {
        FragmentPaymentsSettingsBinding binding = getBinding();

        // mask 15: the animation arguments take their default values
        DimensUtils.INSTANCE.fadeOut(binding.paymentWayItem.getRoot(), false);
        DimensUtils.INSTANCE.fadeOut(binding.titleView, false);
        DimensUtils.INSTANCE.fadeIn(binding.subtitleView, false);
        // The label is set before the button fades in, so it never appears still showing the
        // change text from showCardData.
        binding.addButton.setText(getString(R.string.payments_settings_add));
        DimensUtils.INSTANCE.fadeIn(binding.addButton, false);

    }

    @Override
    public void showPromo() {
        // The promo is shown only in the SYTETOR variant. In other variants this call does
        // nothing.
        if (AppUtils.Companion.isFlavorIn(AppVariant.SYTETOR)) UiUtils.setVisibleOrInvisible(getBinding().iconView, true);
    }

    @Override
    public void openPaymentWays(PaymentWaysMode mode) {
        // The child fragment manager ties the bottom sheet to this fragment's lifecycle; the tag
        // lets it be looked up later.
        PaymentWaysBottomSheetFragment.Companion.newInstance(mode, ParentScreen.PAYMENT_METHODS_SCREEN).show(getChildFragmentManager(), "PaymentWaysBottomSheetFragment_TAG");
    }

    @Override
    public void showErrorApi(String message, Integer code) {
        // A null message falls back to the generic error text; code goes to ErrorDialogBuilder
        // unchanged and may be null.
        if (message == null) message = getString(R.string.error_something_went_wrong);
        // Shown on the parent fragment manager, tagged with ConfirmDialogFragment's simple class
        // name.
        new ErrorDialogBuilder(message, code, requireContext()).buildDialog().show(getParentFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The same button serves as add and change; in both states a click goes to
        // startPaymentChange, and the presenter decides what follows.
        getBinding().addButton.setOnClickListener(v -> getPresenter().startPaymentChange());
    }
}
