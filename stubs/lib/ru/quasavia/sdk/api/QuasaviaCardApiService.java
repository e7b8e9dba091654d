// Stand-in for the QuasaVia payment SDK's ru.quasavia.sdk.api.QuasaviaCardApiService (the SDK is
// not served here; the tree holds its Dagger pieces and view-model factories). Plain stand-in with
// only what QuasaviaNetModule_ProvideCardApiServiceFactory calls; nothing in the app reaches it.
package ru.quasavia.sdk.api;

/** The SDK's Retrofit interface of card requests: the in-tree files call none of them. */
public interface QuasaviaCardApiService {
}
