/*
 * Declares no fields or members, so metadata gets a type that carries no data.
 */
package ru.sytetor.android.network.response.stripe.paymentintent

class Metadata
