// Stand-in for the QuasaVia payment SDK's ru.quasavia.sdk.api.QuasaviaApi (the SDK is not served
// here; the tree holds its Dagger pieces and view-model factories). Plain stand-in with only what
// the in-tree injectors name (nothing constructs it there); nothing in the app reaches it.
package ru.quasavia.sdk.api;

/** The SDK's repository, which the in-tree injectors hand to the payment screen and view models. */
public final class QuasaviaApi {
}
