/*
 * Base receiver whose onReceive only injects dependencies into itself with the delivered context;
 * subclasses overriding it must call super first to get them.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class ContextAwareReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        ReceiverInjector.inject(this, context);
    }
}
