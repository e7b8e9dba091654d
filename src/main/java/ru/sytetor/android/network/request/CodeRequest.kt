/*
 * Carries a phone and its verification code; the device detail fields default to null.
 */
package ru.sytetor.android.network.request

class CodeRequest(
    val code: String,
    val phone: String,
    val udid: String? = null,
    val app_version: String? = null,
    val platform: String? = null,
    val os_version: String? = null 
)
