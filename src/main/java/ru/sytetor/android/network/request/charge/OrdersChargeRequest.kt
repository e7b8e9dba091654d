/*
 * Top-level body for the unversioned add-card call; app defaults to true.
 */
package ru.sytetor.android.network.request.charge

data class OrdersChargeRequest(
    val data: Data,
    val app: Boolean = true
)
