/*
 * Shows the bonus information screen as a Moxy view over the FragmentBonusInformationNewBinding
 * layout. The base class builds the binding through BindingInflater.instance. onViewCreated wires
 * the toolbar navigation icon to closing the notification and the main button to the banner
 * action, and both are forwarded to BonusInfoPresenter. The presenter field is filled by the Moxy
 * binder, so getPresenter works only after that injection, and the two error-display methods
 * delegate to the shared defaults in BonusInfoView.
 */
package ru.sytetor.android.presentation.bonus.modal;

import android.os.Bundle;
import android.view.View;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import ru.sytetor.android.databinding.FragmentBonusInformationNewBinding;

import unnamed.BaseBindingFragment;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MapStateListener;
import unnamed.TopBarIcon;
import unnamed.ToolbarItem;

public final class BonusInfoFragment extends BaseBindingFragment<FragmentBonusInformationNewBinding>
    implements BonusInfoView, MapStateListener {

    @InjectPresenter
    public BonusInfoPresenter presenter;

    public BonusInfoFragment() {
        super(BindingInflater.instance);
    }

    private static final void handleCloseClick(BonusInfoFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getPresenter().closeNotification();
    }

    private static final void handleBannerButtonClick(BonusInfoFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getPresenter().pressBannerButton();
    }

    public final BonusInfoPresenter getPresenter() {
        BonusInfoPresenter bonusInfoPresenter = this.presenter;
        if (bonusInfoPresenter != null) {
            return bonusInfoPresenter;
        }
        // Throws when the presenter has not been injected; the null return after it is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    @ProvidePresenter
    public final BonusInfoPresenter createPresenter() {
        return getPresenter();
    }

    @Override
    public void showErrorApi(String message, Integer code) {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The listeners are set on every view creation because each new view has fresh widgets,
        // and they look up the presenter at click time, not at setup.
        getBinding().toolbar.setNavigationOnClickListener(clicked -> handleCloseClick(this, clicked));
        getBinding().button.setOnClickListener(clicked -> handleBannerButtonClick(this, clicked));
    }

    @Override
    public ToolbarItem toolbarItem() {
        return new ToolbarItem("", TopBarIcon.HIDE, null, null);
    }

    @Skip
    public void showError(String message) {
        BonusInfoView.DefaultImpls.showError(this, message);
    }

    @AddToEndSingle
    public void showResultError(String message, Integer code, String resultCode) {
        BonusInfoView.DefaultImpls.showResultError(this, message, code, resultCode);
    }
}
