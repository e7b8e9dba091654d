/*
 * Holds an authentication status and data; isNewUser reads the new-registration flag from
 * data.attributes.
 */
package ru.sytetor.android.network.request.auth

import ru.sytetor.android.network.response.registration.Data

data class AuthResponse(
    val status: String,
    val data : Data,
) {
    /**
     * Kotlin would name this Boolean's Java getter isNewUser; this renames it to getIsNewUser.
     */
    @get:JvmName("getIsNewUser")
    val isNewUser: Boolean
        get() = data.attributes.isNewRegisteredUser
}
