/*
 * Shows the gift banner screen and forwards its two taps to GiftBannerPresenter. The constructor
 * supplies BindingInflater so the base class can build the view binding, and Moxy injects
 * presenterGift. onViewCreated then hooks the continue button and the toolbar's navigation icon to
 * the presenter. Message display calls are passed on to GiftBannerView's helper.
 */
package ru.sytetor.android.presentation.bonus.banner;

import android.os.Bundle;
import android.view.View;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import ru.sytetor.android.databinding.FragmentGiftBannerBinding;

import unnamed.BaseBindingFragment;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MapStateListener;
import unnamed.ToolbarItem;
import unnamed.TopBarIcon;

public final class GiftBannerFragment extends BaseBindingFragment<FragmentGiftBannerBinding> implements GiftBannerView, MapStateListener {
    /**
     * This is static, so the lambda in onViewCreated passes the fragment in explicitly; it routes
     * the main button's tap to continueBanner.
     */
    private static final void onContinueClicked(GiftBannerFragment giftBannerFragment, View view) {
        Intrinsics.checkNotNullParameter(giftBannerFragment, "this$0");
        giftBannerFragment.getPresenterGift().continueBanner();
    }

    private static final void onCloseClicked(GiftBannerFragment giftBannerFragment, View view) {
        Intrinsics.checkNotNullParameter(giftBannerFragment, "this$0");
        giftBannerFragment.getPresenterGift().closeBanner();
    }

    public GiftBannerFragment() {
        super(BindingInflater.INSTANCE);
    }

    @InjectPresenter
    public GiftBannerPresenter presenterGift;

    /**
     * When Moxy has not yet injected the field, this throws an uninitialized-property exception
     * instead of returning null, so the return after it is never reached.
     */
    public final GiftBannerPresenter getPresenterGift() {
        GiftBannerPresenter giftBannerPresenter = this.presenterGift;
        if (giftBannerPresenter != null) {
            return giftBannerPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenterGift");
        return null;
    }

    @ProvidePresenter
    public final GiftBannerPresenter createPresenter() {
        return getPresenterGift();
    }

    @Override
    public void showErrorApi(String message, Integer code) {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        GiftBannerFragment fragment = this;
        // The button acts as continue and the toolbar's navigation icon acts as close.
        getBinding().button.setOnClickListener(clickedView -> onContinueClicked(fragment, clickedView));
        getBinding().toolbar.setNavigationOnClickListener(clickedView -> onCloseClicked(fragment, clickedView));
    }

    @Override
    public ToolbarItem toolbarItem() {
        // The toolbar gets an empty title and TopBarIcon.HIDE, and its last two options are null.
        return new ToolbarItem("", TopBarIcon.HIDE, null, null);
    }

    @Skip
    public void showMessage(String message) {
        GiftBannerView.GiftBannerViewHelper.showMessage(this, message);
    }

    @AddToEndSingle
    public void showMessageWithResult(String message, Integer errorCode, String resultCode) {
        GiftBannerView.GiftBannerViewHelper.showMessageWithResult(this, message, errorCode, resultCode);
    }
}
