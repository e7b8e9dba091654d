/*
 * Holds the sign-out reply, reduced to one boolean success flag.
 */
package ru.sytetor.android.network.response.signout

data class SignOutResponse(
    val success: Boolean
)
