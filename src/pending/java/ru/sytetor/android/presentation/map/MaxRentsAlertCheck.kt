/*
 * Returns true when the presenter's maxRentsAlertFlag is not null.
 */
package ru.sytetor.android.presentation.map

import unnamed.RentsLimit

internal fun maxRentsAlertCheck(presenter: MapPresenter, rentsLimit: RentsLimit) = presenter.maxRentsAlertFlag != null
