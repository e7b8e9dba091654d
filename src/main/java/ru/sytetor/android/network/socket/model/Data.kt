/*
 * Pairs an order's attributes with an id and a type, and gives every field a placeholder default.
 */
package ru.sytetor.android.network.socket.model

/**
 * The placeholder uses -1 for each Int, empty strings for chargerType, currentInfoText,
 * statusOrder, timeNow and zone, and null for the rest.
 */
data class Data(
    val attributes: Attributes = Attributes(
        null,
        null,
        "",
        "",
        null,
        -1,
        -1,
        "",
        null,
        "",
        -1,
        -1,
        null,
        null,
        null,
        "",
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,

    ),
    val id: Int = 0,
    val type: String = ""
)
