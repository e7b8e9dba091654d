package ru.sytetor.android.presentation.map.filter

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

/**
 * The map's filter sheet as FilterModalBottomSheetPresenter drives it. The presenter renders the
 * whole state on every attach, so no command is kept for a later view.
 */
interface FilterView : MvpView {
    @Skip
    fun renderFilters(checkedFilterMode: HashSet<FilterMode>, filterConfig: FilterVariant, hasActiveOrder: Boolean)

    @Skip
    fun resetChecked()

    @Skip
    fun onDismiss()

    @Skip
    fun listenToGroup()

    @Skip
    fun showError(message: String?, code: Int?)

    @Skip
    fun setApplyButtonText(text: String)
}
