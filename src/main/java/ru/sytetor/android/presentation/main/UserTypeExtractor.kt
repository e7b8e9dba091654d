/*
 * Maps a profile to its user type string, falling back to the value of UserType.NONE when the
 * attribute is null.
 */
package ru.sytetor.android.presentation.main

import ru.sytetor.android.network.response.UserData
import unnamed.UserType

private object `UserTypeExtractor` : Function1<UserData, String> {
    override fun invoke(profile: UserData): String = profile.attributes.userType ?: UserType.NONE.value

}
