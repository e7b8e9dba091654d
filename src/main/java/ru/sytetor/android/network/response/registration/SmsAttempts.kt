package ru.sytetor.android.network.response.registration

import unnamed.JsonKey

/**
 * JsonKey maps the hyphenated JSON names; messageId is the only nullable field.
 */
data class SmsAttempts(
        val count: Int,
        @field:JsonKey("next-event-wait")
        val nextEventWait: Int,
        @field:JsonKey("pin-expiry")
        val pinExpiry: Int,
        @field:JsonKey("send-time")
        val sendTime: String,
        @field:JsonKey("message-id")
        val messageId: String?
)
