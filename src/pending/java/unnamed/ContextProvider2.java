/*
 * Supplies an Android Context together with a set of PermissionType values.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public interface ContextProvider2 {
    Context getContext();
    Set<PermissionType> getListeners();
}
