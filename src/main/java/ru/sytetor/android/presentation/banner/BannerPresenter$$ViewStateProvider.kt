/*
 * Supplies BannerPresenter's view state, creating a new BannerViewState on each getViewState call.
 */
package ru.sytetor.android.presentation.banner

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import unnamed.BannerViewState

class `BannerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return BannerViewState()
    }
}
