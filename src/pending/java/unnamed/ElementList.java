package unnamed;

import java.util.Iterator;

/**
 * List of {@link DomElement} objects, with convenience methods for working with a set. See
 * {@code ArrayList} for reference on individual methods.
 */
@SuppressWarnings("serial")
public class ElementList extends DomNodeList {
    /**
     * Create a new, empty element list.
     */
    public ElementList() {
        super();
    }

    /**
     * Create a new, empty element list, with the specified starting allocation size.
     */
    public ElementList(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Get the first element in this list.
     */
    public DomElement getFirstElement() {
        return (DomElement) super.first();
    }

    @Override
    public ElementList clone() {
        // Deep copy: every element is cloned. The new list is presized to the current size.
        ElementList clone = new ElementList(size());
        Iterator<DomElement> iterator = iterator();
        while (iterator.hasNext()) {
            clone.add(iterator.next().clone());
        }

        return clone;
    }

    // core list extensions:

    @Override
    public ElementList detach() {
        // Returns this so calls can be chained.
        super.detach();
        return this;
    }

    @Override
    public DomElement remove(int index) {
        // Uses super.removeAt, because this class's removeAt calls back into remove, and calling
        // it here would loop forever.
        return (DomElement) super.removeAt(index);
    }

    public DomElement set(int index, DomElement element) {
        // Uses super.replace for the same reason; the replace override routes back to this method.
        return (DomElement) super.replace(index, element);
    }

    public String toSpacedString() {
        // Joins each element's text with a single space.
        return stream().map(DomElement::text)
                .collect(TextJoiner.joining(" "));
    }

    /**
     * Object and DomNode overloads route to the typed ones. Any non-DomElement throws
     * ClassCastException.
     */
    @Override
    public Object set(int index, Object element) {
        return set(index, (DomElement) element);
    }

    @Override
    public DomNode removeAt(int index) {
        return remove(index);
    }

    @Override
    public DomNode replace(int index, DomNode node) {
        return set(index, (DomElement) node);
    }
}
