/*
 * Stateless empty sequence shared as the single EMPTY instance: iterating yields the empty
 * iterator, and dropping any count returns EMPTY itself.
 */
package unnamed;

import java.util.Iterator;

final class EmptyIterable implements Sequence, DroppableSequence {
    public static final EmptyIterable EMPTY;

    private EmptyIterable() {
    }

    static {
        EmptyIterable emptyIterable = new EmptyIterable();
        EMPTY = emptyIterable;
    }

    @Override
    public EmptyIterable drop(int i) {
        return EMPTY;
    }

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
