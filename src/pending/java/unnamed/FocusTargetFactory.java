/*
 * Creates a new FocusTargetNode and exposes it through the FocusTarget type.
 */
package unnamed;

import androidx.compose.ui.focus.FocusTargetNode;

public final class FocusTargetFactory {
    public static final FocusTarget create() {
        return new FocusTargetNode();
    }
}
