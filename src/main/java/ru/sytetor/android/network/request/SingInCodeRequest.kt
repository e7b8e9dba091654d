/*
 * Carries phone and sms_code; verification_method defaults to call_last4, as in registration.
 */
package ru.sytetor.android.network.request

class SingInCodeRequest(
    val phone: String,
    val sms_code: String,
    val verification_method: String = "call_last4"
)
