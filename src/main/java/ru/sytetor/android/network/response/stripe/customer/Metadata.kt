/*
 * Declares no properties, so an instance holds no metadata values.
 */
package ru.sytetor.android.network.response.stripe.customer

class Metadata
