/*
 * Marker interface that ties a type to a View subtype V and declares no members.
 */
package unnamed;

import android.view.View;

public interface TypedView<V extends View> {
}
