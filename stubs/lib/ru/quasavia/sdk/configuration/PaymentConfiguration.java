// Stand-in for the QuasaVia payment SDK's ru.quasavia.sdk.configuration.PaymentConfiguration (the
// SDK is not served here; the tree holds its Dagger pieces and view-model factories). Plain
// stand-in with only what the in-tree view-model factories name (they only pass it on); nothing in
// the app reaches it.
package ru.quasavia.sdk.configuration;

/** The SDK's payment Configuration, handed by the view-model factories to the view models. */
public final class PaymentConfiguration {
}
