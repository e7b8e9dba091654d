/*
 * Request carrying a subscription id; the property name is the JSON key.
 */
package ru.sytetor.android.network.request.subscirbe

data class SubscribeRequest(val subscription_id: String)
