package ru.sytetor.android.payments

import unnamed.JsonName

/**
 * The annotation gives requestId the hyphenated name request-id instead of its property name.
 */
data class OrderV1Attributes(
    @field:JsonName("request-id")
    val requestId: String
)
