package ru.sytetor.android.presentation.map.filter

/**
 * A filter that the map's filter sheet checks: stations where a power bank can be taken, where one
 * can be returned, and those open now. Several may be checked at once (FilterManager).
 */
enum class FilterMode {
    CAN_TAKE,
    CAN_PUT,
    WORKING_NOW,
}
