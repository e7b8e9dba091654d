/*
 * Gives Moxy a new GiftBannerViewState on every call for GiftBannerPresenter.
 */
package ru.sytetor.android.presentation.bonus.banner;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.GiftBannerViewState;

public class GiftBannerPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GiftBannerViewState();
    }
}
