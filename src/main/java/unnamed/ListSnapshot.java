/*
 * Captures a copy of a ListItem list, together with an index and an enabled flag, taken at
 * construction. Snapshots compare and hash by their items and flag only, so the index does not
 * affect equality.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class ListSnapshot {
    private final List<ListItem> items;
    private final int index;
    private final boolean enabled;

    ListSnapshot(List<ListItem> listItems, int index, boolean enabled) {
        // Copying means later changes to the caller's list do not alter this snapshot; getItems
        // returns this internal copy itself.
        this.items = new ArrayList<>(listItems);
        this.index = index;
        this.enabled = enabled;
    }

    List<ListItem> getItems() {
        return this.items;
    }

    int getIndex() {
        return this.index;
    }

    boolean equalsItems(List<ListItem> items) {
        List<ListItem> listA = this.items;
        return listA.equals(items);
    }

    @Override
    public boolean equals(Object that) {
        if (!(that instanceof ListSnapshot)) {
            return false;
        } else {
            ListSnapshot other = (ListSnapshot) that;
            // The index takes no part here, so snapshots with the same items and flag but
            // different indexes are equal.
            return this.items.equals(other.getItems()) && this.enabled == other.enabled;
        }
    }

    @Override
    public int hashCode() {
        List<ListItem> listA = this.items;
        int result = listA.hashCode();
        // XORs the list hash with the flag's hash and leaves the index out, which keeps hashCode
        // consistent with equals.
        return result ^ Boolean.valueOf(this.enabled).hashCode();
    }

    @Override
    public String toString() {
        return "{ " + this.items + " }";
    }
}
