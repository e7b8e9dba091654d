/*
 * Sends the given cluster points to the view state's payment cards display.
 */
package ru.sytetor.android.presentation.map

import unnamed.ClusterUiEntity

internal fun showPointsConsumer(presenter: MapPresenter, points: List<ClusterUiEntity>) =
        presenter.viewState.showPaymentCards(points)
