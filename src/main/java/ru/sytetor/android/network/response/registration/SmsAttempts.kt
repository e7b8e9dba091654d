/*
 * Holds the SMS PIN delivery state that Gson parses, with hyphenated JSON keys mapped onto the
 * fields.
 */
package ru.sytetor.android.network.response.registration

import com.google.gson.annotations.SerializedName

/**
 * Only messageId is declared nullable, and every other field is non-null.
 */
data class SmsAttempts(
        val count: Int,
        @field:SerializedName("next-event-wait")
        val nextEventWait: Int,
        @field:SerializedName("pin-expiry")
        val pinExpiry: Int,
        @field:SerializedName("send-time")
        val sendTime: String,
        @field:SerializedName("message-id")
        val messageId: String?
)
