/*
 * Token confirmation request: only token is required, and the device and app fields default to
 * null.
 */
package ru.sytetor.android.network.request.auth

class ConfirmTokenRequest(
    val token : String,
    val udid : String? = null,
    val app_version : String? = null,
    val platform : String? = null,
    val os_version : String? = null)
