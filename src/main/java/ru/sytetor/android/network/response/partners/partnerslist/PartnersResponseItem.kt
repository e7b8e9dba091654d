package ru.sytetor.android.network.response.partners.partnerslist

import unnamed.we6

/**
 * All three fields are non-null Strings, including id, which is never treated as a number here.
 */
data class PartnersResponseItem(
    @we6("icon_url")
    val iconUrl: String,
    val id: String,
    val title: String
)
