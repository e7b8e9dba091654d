/*
 * Carries one non-null Boolean, success, and no other field.
 */
package ru.sytetor.android.network.response

data class SubscribeResponse(
    val success: Boolean
)
