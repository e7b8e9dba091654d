/*
 * JSON array element backed by a list and iterable over its elements. The scalar getters work only
 * when the array holds exactly one element and read it from that element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsonArray extends JsonElement implements Iterable<JsonElement> {
    private final ArrayList<JsonElement> elements;

    public JsonArray() {
        elements = new ArrayList<>();
    }

    private JsonElement singleElement() {
        int size = elements.size();
        // For example, an empty array or one with two elements throws, with the actual size in the
        // message.
        if (size != 1) {
            throw new IllegalStateException("Array must have size 1, but has size " + size);
        }
        return elements.get(0);
    }

    @Override
    public int getAsInt() {
        return singleElement().getAsInt();
    }

    @Override
    public boolean equals(Object obj) {
        // Equality compares the element lists in order, so arrays with the same elements in
        // another order are unequal.
        return obj == this || obj instanceof JsonArray && ((JsonArray) obj).elements.equals(elements);
    }

    @Override
    public String getAsString() {
        return singleElement().getAsString();
    }

    @Override public int hashCode() {
        return elements.hashCode();
    }

    @Override
    public Iterator<JsonElement> iterator() {
        return elements.iterator();
    }

    public void add(JsonElement element) {
        // A null element is stored as JsonNull.INSTANCE, so iteration never yields null.
        elements.add(element == null ? JsonNull.INSTANCE : element);
    }

}
