/*
 * Joins UserAttributes with a non-null id and type string.
 */
package ru.sytetor.android.network.response

data class UserData(
    val attributes: UserAttributes,
    val id: String,
    val type: String
)
