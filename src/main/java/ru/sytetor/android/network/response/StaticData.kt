/*
 * Wraps one non-null DataX value in a property named data.
 */
package ru.sytetor.android.network.response

data class StaticData(
    val `data`: DataX
)
