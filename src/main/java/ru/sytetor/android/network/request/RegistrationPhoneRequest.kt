/*
 * Carries phone registration data; verification_method defaults to call_last4 unless overridden.
 */
package ru.sytetor.android.network.request

class RegistrationPhoneRequest(
    val phone: String,
    val password: String?,
    val email: String?,
    val promocode: String?,
    val verification_method: String = "call_last4"
)
