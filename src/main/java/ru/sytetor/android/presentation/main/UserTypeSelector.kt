/*
 * Reads the profile's user type and falls back to the NONE value when the attribute is null.
 */
package ru.sytetor.android.presentation.main

import ru.sytetor.android.network.response.UserData
import unnamed.UserType

object UserTypeSelector : (UserData) -> String {
    override fun invoke(profile: UserData): String =
        profile.attributes.userType ?: UserType.NONE.value
}
