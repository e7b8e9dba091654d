/*
 * Turns a vending point's weekly opening hours into display rows with localized day names, open
 * flags and at most one next-day marker, and separately tells whether the point is open now. Both
 * schedule builders drop rows missing a time and place each row on a date in the current week for
 * its weekday. They then set its open flag, mark the next day, sort with compareValue and derive
 * OPEN or CLOSE. isOpenNow goes through buildOpenIntervals instead, in a fixed UTC offset with
 * rows indexed from Sunday as 0. Bad weekdays are logged, reported to the tracker and given
 * fallback values.
 */
package unnamed

import android.content.Context

import java.text.SimpleDateFormat
import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.DateTimeZone
import org.joda.time.Interval
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

import ru.sytetor.android.R
import ru.sytetor.android.network.response.WorkingTime
import ru.sytetor.android.network.response.location.id.VendingWorkingTimeDto
import ru.sytetor.android.presentation.map.viewpager.shedule.WorkingDayData

/**
 * appContext supplies the day names and is passed to compareValue for sorting; analyticsManager
 * receives error reports for weekdays outside the expected range.
 */
class VendingScheduleMapper(
    val appContext: Context,
    private val analyticsManager: EventTracker,
) {
    fun buildSchedule(
        listWorkingTime: List<WorkingTime>,
        statusVending: String,
    ): VendingSchedule {
        // One clock reading decides every row's open flag in this call; toDayTime reads the clock
        // again only to pick the calendar week.
        val now = LocalDateTime.now()

        // The index passed to toIsoDayOfWeek is the position before filtering, and is used only
        // when currentDay is null.
        val schedule = listWorkingTime
            .withIndex()
            .filter { it.value.openAt.isNullOrEmpty().not() && it.value.closeAt.isNullOrEmpty().not() }
            .map { (index, workingTime) ->
                val dayOfWeek = workingTime.currentDay ?: index.toIsoDayOfWeek()

                // withDayOfWeek stays in the current Monday-to-Sunday week: on a Wednesday, a
                // Monday row lands two days back and a Friday row two days ahead.
                val timeStart = workingTime.openAt.toDayTime(dayOfWeek)
                // A close earlier than the open marks an overnight slot, so it moves to the next
                // day: 22:00 to 02:00 becomes 22:00 today to 02:00 tomorrow. A close of 23:59 or
                // 24:00 is read as 00:00 and so also moves to the following midnight.
                val timeEnd = workingTime.closeAt.toDayTime(dayOfWeek).let {
                    if (it.isBefore(timeStart)) it.plusDays(1) else it
                }
                // On a Monday, Sunday's slot sits six days ahead at the end of this week, so it is
                // pulled back a week to yesterday; then a Sunday 22:00 to 02:00 slot shows as open
                // at 01:00 on Monday.
                val (adjustedTimeStart, adjustedTimeEnd) =
                    if (now.dayOfWeek == DateTimeConstants.MONDAY && dayOfWeek == DateTimeConstants.SUNDAY) {
                        timeStart.minusWeeks(1) to timeEnd.minusWeeks(1)
                    } else {
                        timeStart to timeEnd
                    }

                when {
                    // Both ends at 00:00, as for 00:00 to 24:00 after normalizing, give an empty
                    // interval that stands for an around-the-clock day, so the row counts as open
                    // only when it is today's weekday.
                    adjustedTimeStart.formatTime() == "00:00" && adjustedTimeEnd.formatTime() == "00:00" -> {
                        WorkingDayData(
                            getDayName(dayOfWeek),
                            adjustedTimeStart.formatTime(),
                            adjustedTimeEnd.formatTime(),
                            isOpened = now.dayOfWeek == dayOfWeek
                        )
                    }
                    // Both bounds are strict, so at exactly the opening or closing minute the row
                    // is closed.
                    now.isAfter(adjustedTimeStart) && now.isBefore(adjustedTimeEnd) -> {
                        WorkingDayData(
                            getDayName(dayOfWeek),
                            adjustedTimeStart.formatTime(),
                            adjustedTimeEnd.formatTime(),
                            isOpened = true
                        )
                    }
                    else -> {
                        WorkingDayData(
                            getDayName(dayOfWeek),
                            adjustedTimeStart.formatTime(),
                            adjustedTimeEnd.formatTime(),
                            isOpened = false
                        )
                    }
                }
            }
            .markNextOpenDay()
            .sortedBy { it.compareValue(appContext) }

        // markNextOpenDay flags the first opened row when one exists, so OPEN needs that row
        // opened and the status ok; if no row is opened the flagged row gives CLOSE, and an empty
        // list flags nothing and also gives CLOSE.
        return VendingSchedule(
            schedule = schedule,
            isWorking = schedule.find { it.isNextDay }?.let { getOpenCloseState(statusVending, it) }
                ?: OpenCloseState.CLOSE
        )
    }

    /**
     * Same as buildSchedule, but the weekday always comes from the position before filtering: 0 is
     * Sunday, 6 is Saturday.
     */
    fun buildScheduleFromDto(
        listWorkingTime: List<VendingWorkingTimeDto>,
        statusVending: String,
    ): VendingSchedule {
        val now = LocalDateTime.now()

        // The steps below match buildSchedule's one for one; only the weekday source differs.
        val schedule = listWorkingTime
            .withIndex()
            .filter { it.value.openAt.isNullOrEmpty().not() && it.value.closeAt.isNullOrEmpty().not() }
            .map { (index, workingTime) ->
                val dayOfWeek = index.toIsoDayOfWeek()

                val timeStart = workingTime.openAt.toDayTime(dayOfWeek)
                val timeEnd = workingTime.closeAt.toDayTime(dayOfWeek).let {
                    if (it.isBefore(timeStart)) it.plusDays(1) else it
                }
                val (adjustedTimeStart, adjustedTimeEnd) =
                    if (now.dayOfWeek == DateTimeConstants.MONDAY && dayOfWeek == DateTimeConstants.SUNDAY) {
                        timeStart.minusWeeks(1) to timeEnd.minusWeeks(1)
                    } else {
                        timeStart to timeEnd
                    }

                when {
                    adjustedTimeStart.formatTime() == "00:00" && adjustedTimeEnd.formatTime() == "00:00" -> {
                        WorkingDayData(
                            getDayName(dayOfWeek),
                            adjustedTimeStart.formatTime(),
                            adjustedTimeEnd.formatTime(),
                            isOpened = now.dayOfWeek == dayOfWeek
                        )
                    }
                    now.isAfter(adjustedTimeStart) && now.isBefore(adjustedTimeEnd) -> {
                        WorkingDayData(
                            getDayName(dayOfWeek),
                            adjustedTimeStart.formatTime(),
                            adjustedTimeEnd.formatTime(),
                            isOpened = true
                        )
                    }
                    else -> {
                        WorkingDayData(
                            getDayName(dayOfWeek),
                            adjustedTimeStart.formatTime(),
                            adjustedTimeEnd.formatTime(),
                            isOpened = false
                        )
                    }
                }
            }
            .markNextOpenDay()
            .sortedBy { it.compareValue(appContext) }

        return VendingSchedule(
            schedule = schedule,
            isWorking = schedule.find { it.isNextDay }?.let { getOpenCloseState(statusVending, it) }
                ?: OpenCloseState.CLOSE
        )
    }

    /**
     * The status must equal ok exactly, case included; any other status, or a closed row, yields
     * CLOSE.
     */
    private fun getOpenCloseState(statusVending: String, day: WorkingDayData): OpenCloseState =
        if (statusVending == "ok" && day.isOpened) OpenCloseState.OPEN else OpenCloseState.CLOSE

    // Public helper functions for day conversion

    fun Int.toIsoDayOfWeek(): Int {
        // Maps the Sunday-first index 0..6 onto Joda's ISO constants, where Monday is 1 and Sunday
        // is 7, so 0 becomes 7. Any other index is logged and reported, then falls back to Monday
        // so the row is still built.
        return when (this) {
            0 -> DateTimeConstants.SUNDAY
            1 -> DateTimeConstants.MONDAY
            2 -> DateTimeConstants.TUESDAY
            3 -> DateTimeConstants.WEDNESDAY
            4 -> DateTimeConstants.THURSDAY
            5 -> DateTimeConstants.FRIDAY
            6 -> DateTimeConstants.SATURDAY
            else -> {
                Timber.d("Incorrect day of week: $this")
                analyticsManager.trackError("Incorrect day of week: $this",
                    ErrorType.OTHER_ANDROID_APP_ERROR, null, null, null)
                DateTimeConstants.MONDAY
            }
        }
    }

    fun Int.toJodaDayIndex(): Int {
        // Maps an ISO weekday onto an index running from Tuesday as 0 to Monday as 6, for example
        // Wednesday (3) to 1; a value outside 1..7 throws.
        return when (this) {
            DateTimeConstants.MONDAY -> 6
            DateTimeConstants.TUESDAY -> 0
            DateTimeConstants.WEDNESDAY -> 1
            DateTimeConstants.THURSDAY -> 2
            DateTimeConstants.FRIDAY -> 3
            DateTimeConstants.SATURDAY -> 4
            DateTimeConstants.SUNDAY -> 5
            else -> throw IllegalArgumentException("No WeekDay $this exists")
        }
    }

    /**
     * Turns a midnight close into 23:59 so that a same-day interval starting at, say, 08:00 ends
     * at the end of that day instead of before it starts; 24:00 passes through unchanged.
     */
    private fun normalizeCloseTime(time: String): String = if (time == "00:00") "23:59" else time

    /**
     * Only the hour and minute of the parsed text are kept, with seconds and millis zero; the date
     * is today moved to dayOfWeek within the current ISO week.
     */
    private fun String?.toDayTime(dayOfWeek: Int): LocalDateTime {
        val trimmed = this?.trim()
        // The text is trimmed first, so padded values still match 23:59 or 24:00, and both become
        // 00:00.
        val noramalized = if (trimmed in endOfDayTimes) "00:00" else trimmed
        val time: LocalDateTime = DateTimeFormat.forPattern("HH:mm").parseLocalDateTime(noramalized)
        return LocalDateTime.now().withTime(
            time.hourOfDay,
            time.minuteOfHour,
            time.secondOfMinute,
            time.millisOfSecond
        ).withDayOfWeek(dayOfWeek)
    }

    /**
     * Unknown values are logged and reported and give an empty name. markNextOpenDay finds today's
     * row by this name, so the names must stay distinct per weekday.
     */
    private fun getDayName(dayPosition: Int) = when (dayPosition) {
        DateTimeConstants.MONDAY -> appContext.getString(R.string.monday)
        DateTimeConstants.TUESDAY -> appContext.getString(R.string.tuesday)
        DateTimeConstants.WEDNESDAY -> appContext.getString(R.string.wednesday)
        DateTimeConstants.THURSDAY -> appContext.getString(R.string.thursday)
        DateTimeConstants.FRIDAY -> appContext.getString(R.string.friday)
        DateTimeConstants.SATURDAY -> appContext.getString(R.string.saturday)
        DateTimeConstants.SUNDAY -> appContext.getString(R.string.sunday)
        else -> {
            Timber.d("Incorrect day of week: $dayPosition")
            analyticsManager.trackError("Incorrect day of week: $dayPosition",
                ErrorType.OTHER_ANDROID_APP_ERROR, null, null, null)
            ""
        }
    }

    /**
     * Flags at most one row as isNextDay: the first open row. Failing that, today's row if it has
     * not started yet, else the row after it. Past the last row it wraps to row 0. If
     * no row is today, row 0 is flagged.
     */
    private fun List<WorkingDayData>.markNextOpenDay(): List<WorkingDayData> {
        val currentTime = LocalDateTime.now()

        // Преобразуем список в мутабельный
        val mutableSchedule = this.toMutableList()

        // Сначала проверяем, если уже есть день с флагом isOpened
        var nextIndex = this.indexOfFirst { it.isOpened }.takeIf { it >= 0 }

        // Today's row is found by comparing localized names. The loop does not stop at a match, so
        // with duplicate names the last matching row decides.
        if (nextIndex == null) {
            // Если ни один день не имеет isOpened, ищем следующий день
            this.forEachIndexed { index, day ->
                if (day.dayOfWeek == getDayName(currentTime.dayOfWeek)) {
                    // The row's displayed start, in HH:mm form, is placed on today's date to
                    // compare with the clock.
                    val timeStart = day.timeStart.toDayTime(currentTime.dayOfWeek)
                    // A start still ahead flags today's row, otherwise the row after it, wrapping:
                    // with seven rows and today's row at index 6, index 0 is flagged.
                    nextIndex = if (timeStart.isAfter(currentTime)) index else (index + 1) % size
                }
            }
        }

        val index = nextIndex ?: 0
        // On an empty list lastIndex is -1, so nothing is flagged and the empty list comes back.
        if (this.lastIndex >= index) {
            mutableSchedule[index] = this[index].copy(isNextDay = true)
        }

        // Возвращаем обновленный список
        return mutableSchedule
    }

    /**
     * The result feeds both display and the 00:00 checks in the schedule builders, so the pattern
     * must stay HH:mm.
     */
    private fun LocalDateTime.formatTime(): String =
        DateTimeFormat.forPattern("HH:mm").print(this)

    /**
     * Builds one entry per row, in input order, pairing that day's opening interval with the
     * after-midnight part of the row before it. Every interval is put on today's date in the given
     * offset, since isOpenNow reads only the entry for today. Returns null as soon as any row
     * lacks a time.
     */
    private fun buildOpenIntervals(dto: List<VendingWorkingTimeDto>, tzHours: Int): List<Pair<Interval, Interval?>>? {
        val list = mutableListOf<Pair<Interval, Interval?>>()
        var rollover: Interval? = null

        for (item in dto) {
            val open = item.openAt ?: return null
            val close = item.closeAt ?: return null
            val normalizedClose = normalizeCloseTime(close)

            // LocalTime.parse throws on text it cannot read; isOpenNow catches that and returns
            // null.
            val openTime = LocalTime.parse(open)
            val closeTime = LocalTime.parse(normalizedClose)

            val todayStart = DateTime.now(DateTimeZone.forOffsetHours(tzHours))
                .withHourOfDay(openTime.hourOfDay)
                .withMinuteOfHour(openTime.minuteOfHour)
                .withSecondOfMinute(0)
                .withMillisOfSecond(0)

            val todayEnd = DateTime.now(DateTimeZone.forOffsetHours(tzHours))
                .withHourOfDay(closeTime.hourOfDay)
                .withMinuteOfHour(closeTime.minuteOfHour)
                .withSecondOfMinute(0)
                .withMillisOfSecond(0)

            // A slot is overnight only when the close hour is below the open hour: 22:00 to 02:00
            // gives a today part of 22:00 to 23:59:59 and a rollover of 00:00 to 02:00 for the
            // next row.
            val todayInterval = if (closeTime.hourOfDay < openTime.hourOfDay) {
                // Overnight: the current day part ends at the end of the day
                org.joda.time.Interval(
                    todayStart,
                    todayEnd.withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59)
                )
            } else {
                // Joda intervals exclude their end, so contains is false at the exact closing
                // instant.
                org.joda.time.Interval(todayStart, todayEnd)
            }

            // Pair the day's opening with the rollover of the previous day
            list.add(todayInterval to rollover)

            // Save rollover for next day
            rollover = if (closeTime.hourOfDay < openTime.hourOfDay) {
                // The rollover runs from today's midnight to the close time, on today's date,
                // because it is checked against now only through the next row's entry.
                org.joda.time.Interval(todayStart.withHourOfDay(0).withMinuteOfHour(0), todayEnd)
            } else {
                null
            }
        }

        // The rollover of the last day belongs to the first day
        if (rollover != null) {
            // The last row's rollover wraps onto row 0; with rows indexed from Sunday, Saturday's
            // after-midnight hours apply on Sunday.
            list[0] = list[0].copy(second = rollover)
        }

        return list
    }

    /**
     * Returns false for no rows and null when a time is missing, when there is no row for today or
     * when anything throws. Otherwise returns whether now falls inside today's interval or the
     * previous row's rollover.
     */
    fun isOpenNow(workingHours: List<VendingWorkingTimeDto>, tzHours: Int = 3): Boolean? {
        if (workingHours.isEmpty()) return false
        return try {
            val now = DateTime.now(DateTimeZone.forOffsetHours(tzHours))
            // Joda: ISO day of week where Monday=1, Sunday=7. We use index with Sunday=0 in schedule
            val jodaDow = now.toDateTime().dayOfWeek
            val index = if (jodaDow == 7) 0 else jodaDow

            val intervals = buildOpenIntervals(workingHours, tzHours) ?: return null
            // With fewer rows than today's index, for example five rows on a Saturday at index 6,
            // getOrNull gives null and so does the call.
            val (todayInterval, yesterdayRollover) = intervals.getOrNull(index) ?: return null

            todayInterval.contains(now) || yesterdayRollover?.contains(now) == true
        } catch (ex: Exception) {
            Timber.e(ex)
            null
        }
    }

    /**
     * A null id and an id that Joda rejects both give 3. The offset is read at the current
     * instant, so daylight saving is included, and integer division drops partial hours: +5:30
     * gives 5.
     */
    fun getTimeZoneOffsetHours(tz: String?): Int {
        if (tz == null) return 3
        return try {
            val timeZone = DateTimeZone.forID(tz).toTimeZone()
            timeZone.getOffset(System.currentTimeMillis()) / (1000 * 60 * 60)
        } catch (ex: IllegalArgumentException) {
            // Fallback to UTC+3 for invalid time zones
            Timber.e(ex)
            3
        }
    }

    /**
     * Reads a timestamp with milliseconds and a zone and prints it as day.month.year; null gives
     * an empty string. Text that does not match makes parse throw ParseException, which is not
     * caught here.
     */
    fun formatDate(isoDate: String?): String {
        return isoDate?.let { date ->
            val isoInputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
            val parsedDate = isoInputFormat.parse(date)
            val outputFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            parsedDate?.let { outputFormat.format(parsedDate) }
        } ?: ""
    }

    companion object {
        /**
         * Closing times that toDayTime reads as midnight.
         */
        val endOfDayTimes = listOf("23:59", "24:00")
    }
}
