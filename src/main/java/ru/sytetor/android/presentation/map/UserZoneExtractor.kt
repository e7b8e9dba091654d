/*
 * Reads the zone attribute from user data, which may be null.
 */
package ru.sytetor.android.presentation.map

import ru.sytetor.android.network.response.UserData

internal val UserZoneExtractor: (UserData) -> String? = {
    it.attributes.zone
}
