/*
 * Static helpers that store a Size or SizeF value in a Bundle under a key by calling Bundle's own
 * put methods directly.
 */
package unnamed;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

final class BundleSizeWriter {
    public static final BundleSizeWriter INSTANCE = new BundleSizeWriter();

    private BundleSizeWriter() {
    }

    public static final void putSize(Bundle bundle, String key, Size value) {
        bundle.putSize(key, value);
    }

    public static final void putSizeF(Bundle bundle, String key, SizeF value) {
        bundle.putSizeF(key, value);
    }
}
