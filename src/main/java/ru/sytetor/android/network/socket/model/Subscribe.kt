/*
 * Holds a command and an identifier; the nested enums supply their text values.
 */
package ru.sytetor.android.network.socket.model

data class Subscribe(
    val command: String,
    val identifier: String
) {
    enum class Type(val text: String) {
        SUBSCRIBE("subscribe"),
        UNSUBSCRIBE("unsubscribe")
    }

    enum class Channel(val text: String) {
        /**
         * text is itself a JSON object string, not a bare name.
         */
        TICKER("{\"channel\": \"OrdersChannel\"}")
    }
}
