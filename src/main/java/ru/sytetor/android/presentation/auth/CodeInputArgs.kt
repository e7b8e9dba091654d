package ru.sytetor.android.presentation.auth

import android.os.Bundle
import unnamed.AuthorizationType
import unnamed.VerificationType

/**
 * The SMS code screen's arguments: how the user signs in, the phone, when the code was sent (seconds
 * since the epoch), how long it lasts (seconds) and how it comes.
 */
data class CodeInputArgs(
    val authorizationType: AuthorizationType?,
    val phone: String?,
    val sentCodeAt: Long?,
    val codeExpirationTimeout: String?,
    val verificationType: VerificationType?,
) {
    fun toBundle() = Bundle().apply {
        putString(AUTHORIZATION_TYPE, authorizationType?.name)
        putString(PHONE, phone)
        putLong(SENT_CODE_AT, sentCodeAt ?: 0)
        putString(CODE_EXPIRATION_TIMEOUT, codeExpirationTimeout)
        putString(VERIFICATION_TYPE, verificationType?.name)
    }

    companion object {
        private const val AUTHORIZATION_TYPE = "authorization_type"
        private const val PHONE = "phone"
        private const val SENT_CODE_AT = "sent_code_at"
        private const val CODE_EXPIRATION_TIMEOUT = "code_expiration_timeout"
        private const val VERIFICATION_TYPE = "verification_type"

        @JvmStatic
        fun fromBundle(bundle: Bundle) = CodeInputArgs(
            bundle.getString(AUTHORIZATION_TYPE)?.let { AuthorizationType.valueOf(it) },
            bundle.getString(PHONE),
            bundle.getLong(SENT_CODE_AT),
            bundle.getString(CODE_EXPIRATION_TIMEOUT),
            bundle.getString(VERIFICATION_TYPE)?.let { VerificationType.valueOf(it) },
        )
    }
}
