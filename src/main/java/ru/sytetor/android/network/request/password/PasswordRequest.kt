/*
 * Holds a single password string as a request object.
 */
package ru.sytetor.android.network.request.password

data class PasswordRequest(val password: String)
