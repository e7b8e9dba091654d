/*
 * Declares the view contract for the working-hours screen: a single showWorkingDays command plus
 * static helpers that route ApiErrorView messages through this view type.
 */
package ru.sytetor.android.presentation.map.timetable;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;
import moxy.viewstate.strategy.alias.Skip;

import ru.sytetor.android.presentation.map.viewpager.shedule.WorkingDayData;

import unnamed.ApiErrorView;
import kotlin.jvm.internal.Intrinsics;
public interface WorkingTimeView extends ApiErrorView {
    /**
     * OneExecution runs the command once a view is attached and then drops it, so a recreated view
     * does not redraw the days unless the presenter sends them again.
     */
    @OneExecution
    void showWorkingDays(List<WorkingDayData> workingDayData);

    final class WorkingTimeViewHelpers {
        @Skip
        public static void skipMessage(WorkingTimeView view, String payment_way) {
            ApiErrorView.Helpers.skipMessage(view, payment_way);
        }

        @AddToEndSingle
        public static void showResultMessage(WorkingTimeView view, String title, Integer message, String resultCode) {
            // Only resultCode must be non-null; title and message pass through even when null.
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(view, title, message, resultCode);
        }
    }
}
