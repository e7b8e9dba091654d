/*
 * Wraps a UserData value together with a non-null status string.
 */
package ru.sytetor.android.network.response

data class RegistrationPhoneResponse(
    val data: UserData,
    val status: String
)
