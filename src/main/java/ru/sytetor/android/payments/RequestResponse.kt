/*
 * Gson model holding the request id read from the "request_id" JSON key.
 */
package ru.sytetor.android.payments

import com.google.gson.annotations.SerializedName

data class RequestResponse(@SerializedName("request_id") val requestId: String)
