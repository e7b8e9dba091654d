package ru.sytetor.android.network.response.location.id

import unnamed.we6

/**
 * Unlike VendingDto, every field here is non-nullable, including the payments list.
 */
data class Plan(
    @we6("background-image")
    val backgroundImage: String,
    @we6("brand-info")
    val brandInfo: BrandInfo,
    val font: String,
    val id: Int,
    @we6("logo-image")
    val logoImage: String,
    val payments: List<Payment>
)
