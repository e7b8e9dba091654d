/*
 * Pairs a phone number with the code sent to confirm it.
 */
package ru.sytetor.android.network.request.auth

data class UserConfirmationRequest (
    val phone : String,
    val code : String
)
