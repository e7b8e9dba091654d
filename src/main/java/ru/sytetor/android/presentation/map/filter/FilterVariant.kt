package ru.sytetor.android.presentation.map.filter

import unnamed.ProfileManager

/**
 * How the filter sheet shows its take/return buttons: SHORT_FILTER shows the one that fits the
 * user's order state, FULL_FILTER both.
 */
enum class FilterVariant {
    SHORT_FILTER,
    FULL_FILTER,
}

/**
 * The user's filter variant. Neither the profile nor the remote settings of this build carry one,
 * so every user gets the full sheet, both buttons as on the map's own take/return switch.
 */
fun ProfileManager.getFilterVariant(): FilterVariant = FilterVariant.FULL_FILTER
