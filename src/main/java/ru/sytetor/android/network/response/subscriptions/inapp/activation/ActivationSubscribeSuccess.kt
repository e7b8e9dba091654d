/*
 * Carries an activation result: a success flag plus an error message string.
 */
package ru.sytetor.android.network.response.subscriptions.inapp.activation

data class ActivationSubscribeSuccess (
    val error: String,
    val success: Boolean
)
