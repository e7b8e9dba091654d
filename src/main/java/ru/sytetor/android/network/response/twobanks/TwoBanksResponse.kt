/*
 * Reply that carries only a success flag, which defaults to false.
 */
package ru.sytetor.android.network.response.twobanks

data class TwoBanksResponse(
    val success: Boolean = false
)
