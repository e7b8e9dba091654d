/*
 * Serializable pair of an optional channel and request id, both null by default.
 */
package ru.sytetor.android.network.socket.model.subscribe

import kotlinx.serialization.Serializable

@Serializable
data class Identifier(
    var channel: String? = null,
    var request_id: String? = null
)
