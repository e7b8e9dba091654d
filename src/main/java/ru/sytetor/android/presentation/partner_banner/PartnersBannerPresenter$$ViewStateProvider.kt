/*
 * Supplies Moxy with a new PartnerBannerViewState on each request for PartnersBannerPresenter's
 * view state.
 */
package ru.sytetor.android.presentation.partner_banner

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import unnamed.PartnerBannerViewState

class `PartnersBannerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PartnerBannerViewState()
    }
}
