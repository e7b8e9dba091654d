/*
 * Callback contract for a typed item with its holder, and for position updates in a list of result
 * entries.
 */
package unnamed;

import java.util.List;

public interface ResultCallbacks {
    public <T> void onItem(T value, TypedValueHolder<T> holder);
    public void onResultsUpdated(ResultEntry entry, int position, List<ResultEntry> entries, ResultEntry current);
}
