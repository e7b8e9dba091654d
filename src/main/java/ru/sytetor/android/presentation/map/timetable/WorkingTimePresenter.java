/*
 * Presenter that passes a list of working days unchanged to its view, which receives it through
 * the one-time showWorkingDays command.
 */
package ru.sytetor.android.presentation.map.timetable;

import java.util.List;

import ru.sytetor.android.presentation.base.BasePresenter;
import ru.sytetor.android.presentation.map.viewpager.shedule.WorkingDayData;

import kotlin.jvm.internal.Intrinsics;
public final class WorkingTimePresenter extends BasePresenter<WorkingTimeView> {

    public final void setWorkingDays(List<WorkingDayData> workingDayData) {
        // A null list fails here instead of reaching the view.
        Intrinsics.checkNotNullParameter(workingDayData, "workingDayData");
        getViewState().showWorkingDays(workingDayData);
    }
}
