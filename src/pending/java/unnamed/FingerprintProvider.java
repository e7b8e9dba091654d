/*
 * Provides a config, a CryptoStore and an enrollment flag, checks hardware availability for a
 * Context, and builds an object from a Context.
 */
package unnamed;

import android.content.Context;

public interface FingerprintProvider {

    Countable getConfig();

    CryptoStore getCryptoStore();
    boolean isEnrolled();
    zone.bi.mobile.fingerprint.impl.cs.b createAuthenticator(Context context);

    boolean isHardwareAvailable(Context context);
}
