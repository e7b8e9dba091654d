/*
 * Hides all banners on the presenter's view state when called.
 */
package ru.sytetor.android.presentation.map

internal fun blockBannerInit(presenter: MapPresenter) = presenter.viewState.hideBanners()
