/*
 * Displays the congratulation screen and forwards its continue button to the presenter. Moxy fills
 * the presenter field through CongratulationFragment$$PresentersBinder, and the layout binding
 * comes from BindingInflater via BaseBindingFragment. The presenter then calls showUserBalance or
 * showBonusInfo to fill the title and message texts. toolbarItem supplies a close entry for the
 * top bar.
 */
package ru.sytetor.android.presentation.registration;

import android.os.Bundle;
import android.view.View;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import ru.sytetor.android.R;
import ru.sytetor.android.databinding.FragmentCongratulationBinding;

import unnamed.BaseBindingFragment;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MapStateListener;
import unnamed.TopBarIcon;
import unnamed.ToolbarItem;

public final class CongratulationFragment extends BaseBindingFragment<FragmentCongratulationBinding> implements CongratulationView, MapStateListener {
    @InjectPresenter
    public CongratulationPresenter presenter;

    public CongratulationFragment() {
        super(BindingInflater.INSTANCE);
    }

    /**
     * Throws UninitializedPropertyAccessException while the field is still null, so the return
     * null after it is never reached.
     */
    public final CongratulationPresenter getPresenter() {
        CongratulationPresenter congratulationPresenter = this.presenter;
        if (congratulationPresenter != null) {
            return congratulationPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    @ProvidePresenter
    public final CongratulationPresenter createPresenter() {
        return getPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The click is forwarded through getPresenter, which is resolved at click time, not when
        // the listener is set.
        getBinding().buttonContinue.setOnClickListener(view2 -> getPresenter().onContinueClick());
    }

    @Override
    public void showUserBalance(long balance) {
        FragmentCongratulationBinding binding = getBinding();
        binding.textMessage.setText(getString(R.string.popup_stabilization_reward_description));
        // The balance is formatted into the reward-count string, e.g. 500 fills that resource's
        // argument with 500.
        binding.textTitle.setText(getString(R.string.popup_stabilization_reward_count, Long.valueOf(balance)));
        binding.textTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBonusInfo(boolean showBonusTitleWithSubtitle, int bonusScope) {
        FragmentCongratulationBinding binding = getBinding();
        // The presenter passes bonusScope != 0 as the flag. For 300 the subtitle is set and the
        // title is formatted with 300; for 0 neither is set, and the title is only made visible
        // with the text it already has.
        if (showBonusTitleWithSubtitle) {
            binding.textSubtitle.setText(getString(R.string.registration_want_get_payment));
            binding.textTitle.setText(getString(R.string.registration_bonus_title, Integer.valueOf(bonusScope)));
            binding.textSubtitle.setVisibility(View.VISIBLE);
        }
        binding.textTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean interceptBackPress() {
        return false;
    }

    @Override
    public void showErrorApi(String errorMessage, Integer errorCode) {
    }

    @Override
    @Skip
    public void showMessage(String message) {
        CongratulationView.DefaultImpls.showMessage(this, message);
    }

    @Override
    @AddToEndSingle
    public void showMessageWithCode(String message, Integer code, String resultCode) {
        CongratulationView.DefaultImpls.showMessageWithCode(this, message, code, resultCode);
    }

    @Override
    public ToolbarItem toolbarItem() {
        String string = getString(R.string.common_close);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        TopBarIcon topBarIcon = TopBarIcon.CLOSE;
        return new ToolbarItem(string, topBarIcon, null, null);
    }
}
