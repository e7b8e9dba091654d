/*
 * Contract for an entry that says whether it holds a value and returns that value as l0.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.l0;

public interface PreferenceEntry {
    boolean hasValue();

    l0 getValue();
}
