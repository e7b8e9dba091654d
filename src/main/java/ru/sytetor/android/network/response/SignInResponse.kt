/*
 * Pairs a non-null Data value with a non-null status string.
 */
package ru.sytetor.android.network.response

data class SignInResponse(
    val data: Data,
    val status: String
)
