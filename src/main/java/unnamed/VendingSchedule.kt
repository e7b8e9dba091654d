package unnamed

import ru.sytetor.android.presentation.map.viewpager.shedule.WorkingDayData

/** A station's week of opening hours and whether it is open now. */
data class VendingSchedule(
    val schedule: List<WorkingDayData>,
    val isWorking: OpenCloseState
)
