/*
 * Holds UserData like RegistrationPhoneResponse, but here status may be null.
 */
package ru.sytetor.android.network.response

data class UserResponse(
    val data: UserData,
    val status: String?
)
