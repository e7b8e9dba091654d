/*
 * Carries an API error reply as a throwable, with fields that kotlinx.serialization can decode
 * from a response body; the message getters fall back between the plain and localized error texts.
 */
package ru.sytetor.android.network.response.errors

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class ApiException : Exception() {

    @JvmField
    var httpCode: Int = 0
    var status: String? = null

    // Falls back to the localized message when no plain error text was sent
    var error: String? = null
        get() = if (field != null) {
            field
        } else localized_error_message

    /**
     * Skipped by kotlinx.serialization, so it stays null after decoding until code sets it.
     */
    @Transient
    var code: ApiError? = null

    var error_code: String? = null
    var error_message: String? = null
    var localized_error_message: String? = null
    var requestUrl: String? = null
    var requestId: String? = null

    /**
     * If localized_error_message is null, error yields its own field, and if that is null too the
     * result is an empty string.
     */
    override fun getLocalizedMessage(): String = localized_error_message ?: this.error ?: ""

    override fun toString(): String {
        return ("ApiException{"
                + "status=" + status
                + "code=" + code
                + "error=" + this.error
                + "error_code" + error_code
                + "error_message" + error_message
                + "}")
    }

}
