/*
 * Gives Moxy a new PlansViewState each time a view state is requested for PlansPresenter.
 */
package ru.sytetor.android.presentation.powerbank.plans

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PlansViewState

class `PlansPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PlansViewState()
    }
}
