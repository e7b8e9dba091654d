/*
 * Base for immutable lists that derives membership, iteration, sublists and removal variants from
 * indexOf, listIterator(int), removeAt, filter and newBuilder defined elsewhere in the type
 * hierarchy.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class AbstractImmutableList<E> extends ImmutableListBase<E> implements ImmutableList<E> {
    @Override
    public ImmutableList<E> withAll(Collection<? extends E> items) {
        // The result holds what newBuilder starts with plus the given items in their iteration
        // order.
        ImmutableList.Builder<E> builder = newBuilder();
        builder.addAll(items);
        return builder.build();
    }

    @Override
    public boolean contains(Object element) {
        // The cast is unchecked; an element of another type reaches indexOf as is, and -1 means it
        // is absent.
        return indexOf((E) element) != -1;
    }

    @Override
    public boolean containsAll(Collection<? extends Object> elements) {
        boolean allContained = true;

        Iterable iterable = (Iterable) elements;
        boolean result;
        // An empty argument collection is contained in any list, this one included.
        if (((Collection) iterable).isEmpty()) {
            result = true;
        } else {
            Iterator iterator = iterable.iterator();

            // Stops at the first element not found; for example, a list [a, b] tested with [a, c]
            // finds c missing and returns false, while [b, a] returns true.
            do {
                if (!iterator.hasNext()) {
                    result = true;
                    break;
                }

                Object element = iterator.next();
                if (!this.contains(element)) {
                    allContained = false;
                    result = false;
                    break;
                }
            } while (allContained);

            result = allContained;
        }

        return result;
    }

    @Override
    public Iterator<E> iterator() {
        // Iteration always starts at index 0 through listIterator, so subclasses only need
        // listIterator(int).
        return listIterator();
    }

    @Override
    public ListIterator<E> listIterator() {
        return listIterator(0);
    }

    @Override
    public List subList(int start, int end) {
        // The returned List is the immutable sublist itself, so both methods share one range
        // check.
        return immutableSubList(start, end);
    }

    @Override
    public ImmutableSublist<E> immutableSubList(int start, int end) {
        // Uses the ImmutableList interface default instead of any inherited implementation.
        return ImmutableList.super.immutableSubList(start, end);
    }

    @Override
    public ImmutableList<E> without(E item) {
        int index = indexOf(item);
        // When the item is absent this same list is returned with no new instance; otherwise only
        // the index indexOf reports is removed.
        return index != -1 ? removeAt(index) : (ImmutableList<E>) this;
    }

    @Override
    public ImmutableList<E> withoutAll(Collection<? extends E> items) {
        // Passes filter a predicate that tests membership in items.
        return filter(new CollectionPredicate(items));
    }


}
