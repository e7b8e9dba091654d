/*
 * One command, errors for ReplenishmentFragment, delivered only to a view attached at that moment.
 */
package ru.sytetor.android.presentation.replenishment

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

/** The legacy vending-type notice (ReplenishmentFragment). */
interface ReplenishmentView : MvpView {
    @Skip
    fun showError(message: String?, code: Int?)
}
