// Stand-in for AppMetrica Push's
// io.appmetrica.analytics.push.provider.firebase.FirebasePushServiceControllerProvider (not served
// here). Plain stand-in: names the Firebase push provider; it controls nothing.
package io.appmetrica.analytics.push.provider.firebase;

import android.content.Context;

public class FirebasePushServiceControllerProvider {
    private final Context context;

    public FirebasePushServiceControllerProvider(Context context) {
        this.context = context;
    }
}
