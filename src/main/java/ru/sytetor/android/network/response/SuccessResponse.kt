package ru.sytetor.android.network.response

/** A reply that only reports whether the request succeeded. */
data class SuccessResponse(val success: Boolean)
