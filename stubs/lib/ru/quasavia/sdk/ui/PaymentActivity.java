// Stand-in for the QuasaVia payment SDK's ru.quasavia.sdk.ui.PaymentActivity (the SDK is not served
// here; the tree holds its Dagger pieces and view-model factories). Plain stand-in with only what
// its in-tree PaymentActivity_MembersInjector sets; nothing in the app reaches it.
package ru.quasavia.sdk.ui;

import androidx.appcompat.app.AppCompatActivity;

import ru.quasavia.sdk.api.QuasaviaApi;

/** The SDK's payment screen (not in the tree): only the field its injector sets. */
public class PaymentActivity extends AppCompatActivity {
    public QuasaviaApi api;
}
