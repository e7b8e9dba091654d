/*
 * Supplies Moxy with the view state for WorkingTimePresenter, creating a new WorkingTimeViewState
 * on each getViewState call.
 */
package ru.sytetor.android.presentation.map.timetable;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.WorkingTimeViewState;

public class WorkingTimePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new WorkingTimeViewState();
    }
}
