package ru.sytetor.android.payments

import unnamed.JsonName

/**
 * planId is the only nullable field here, so an order may have no plan.
 */
data class OrderOldAttributes(
    @field:JsonName("display_number")
    val displayNumber: String,
    val href: String,
    @field:JsonName("plan_id")
    val planId: Int?
)
