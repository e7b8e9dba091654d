package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.sytetor.android.presentation.map.viewpager.shedule.WorkingDayData

/**
 * Carries a station's opening hours from the station card to the map, which shows them in the
 * schedule sheet.
 */
class WorkingTimeBus {
    private val subject = PublishSubject.create<List<WorkingDayData>>()

    fun post(workingDays: List<WorkingDayData>) {
        subject.onNext(workingDays)
    }

    fun observe(): Observable<List<WorkingDayData>> = subject
}
