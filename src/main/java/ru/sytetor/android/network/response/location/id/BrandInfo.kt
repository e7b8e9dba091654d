package ru.sytetor.android.network.response.location.id

import unnamed.JsonName

/**
 * Only description is optional; fontConfig, text and title are non-null.
 */
data class BrandInfo(
    val description: Description?,
    @JsonName("font-config")
    val fontConfig: FontConfig,
    val text: String,
    val title: String,
)
