/*
 * Carries the login reply's code send time and lifetime, and turns them into the seconds left
 * before the code expires.
 */
package ru.sytetor.android.network.response.login

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class LoginResponse(
    @SerializedName("code_sent_at")
    private val codeSentAt: String,
    @SerializedName("code_expiration_timeout")
    private val _expirationTimeout: Long,
    @SerializedName("current_confirmation_type")
    val currentConfirmationType: String,
    @SerializedName("next_confirmation_type")
    val nextConfirmationType: String? = null,
) {

    val codeExpirationTimeout: Long
        get() {
            val timeOffset =
                TimeZone.getDefault().getOffset(System.currentTimeMillis()).toLong()
            // The format matches 'Z' as plain text, so the time is parsed in the device zone;
            // adding the current zone offset reads it back as UTC. For example, a code sent at
            // 12:00Z with a 60 s timeout, checked at 12:00:20Z, gives 40 s, and the result turns
            // negative once the code has expired.
            val diff = getSentCodeAt() + TimeUnit.SECONDS.toMillis(_expirationTimeout) + timeOffset -
                    System.currentTimeMillis()
            return TimeUnit.MILLISECONDS.toSeconds(diff)
        }

    fun getSentCodeAt() : Long {
        val format =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        return format.parse(codeSentAt)?.time ?: 0
    }

}
