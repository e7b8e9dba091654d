/*
 * Holds a private list of objects and empties it in place on each reset call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ClearableList implements Resettable<List<Object>> {

    private final List<Object> items = new ArrayList<>();

    @Override
    public void reset() {
        this.items.clear();
    }
}
