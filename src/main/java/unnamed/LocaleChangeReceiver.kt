/*
 * Relays each locale-change broadcast to every subscriber of the shared change subject.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/** Passes the system's locale change on to LocalisationChangeBusEvent. */
class LocaleChangeReceiver : BroadcastReceiver() {
    /**
     * Both arguments are ignored and may be null.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        LocalisationChangeBusEvent.changes.onNext(Unit)
    }

    companion object {
        fun intentFilter() = IntentFilter(Intent.ACTION_LOCALE_CHANGED)
    }
}
