/*
 * Base type whose getItems yields null unless a subclass overrides it.
 */
package unnamed;

import java.util.List;

public abstract class ItemsProvider {
    public List getItems() {
        return null;
    }
}
