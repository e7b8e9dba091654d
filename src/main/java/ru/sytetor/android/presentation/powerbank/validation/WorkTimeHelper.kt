package ru.sytetor.android.presentation.powerbank.validation

/** The legacy check's work times: a subscription's hours as the server gives them, and a station open when its status is "ok" (as the map's clusters count it). */
class WorkTimeHelper {
    fun formatWorkTime(workTime: String?): String = workTime.orEmpty()

    fun isOpen(status: String): Boolean = status == "ok"
}
