/*
 * Base for read-only collections: every mutator throws UnsupportedOperationException, and
 * subclasses supply contains, the element iterator, size and isPartial. toArray either copies
 * straight from a subclass's backing array or fills the target through copyInto, which walks the
 * iterator. Builder holds the growth rule, and ArrayBuilder appends into a resizable array,
 * cloning it first when forceCopy is set.
 */
package unnamed;

import dagger.internal.Preconditions;
import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class ImmutableCollection<E> extends AbstractCollection<E> implements Serializable {
    private static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    public abstract boolean contains(Object obj);

    public abstract UnmodifiableIterator<E> elementIterator();

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final <T> T[] toArray(T[] other) {
        Preconditions.checkNotNull(other);
        int size = size();
        T[] dest = other;
        // When the argument is too small, a subclass with a backing array copies its
        // offset-to-length range into an array typed like the argument; otherwise a new array of
        // that component type and exact size is filled.
        if (dest.length < size) {
            Object[] result = backingArray();
            if (result != null) {
                return GenericArrays.copyOfRange(result, offset(), length(), other);
            }
            dest = ArrayUtils2.newArray(dest, size);
        } else if (dest.length > size) {
            // A longer array gets null right after the last element, as the Collection.toArray
            // contract requires.
            dest[size] = null;
        }
        copyInto(dest, 0);
        return dest;
    }

    /**
     * Null means there is no backing array; a subclass that returns one must also override offset
     * and length, which otherwise throw.
     */
    Object[] backingArray() {
        return null;
    }

    /**
     * The caller must leave room for every element from offset on; the return value is the index
     * just after the last element written.
     */
    int copyInto(Object[] dst, int offset) {
        int offset2 = offset;
        Iterator it2 = elementIterator();
        while (it2.hasNext()) {
            Object obj = it2.next();
            dst[offset2] = obj;
            offset2++;
        }
        return offset2;
    }

    int length() {
        throw new UnsupportedOperationException();
    }

    int offset() {
        throw new UnsupportedOperationException();
    }

    abstract boolean isPartial();

    @Override
    @Deprecated
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    abstract static class ArrayBuilder<E> extends Builder<E> {
        Object[] contents;
        boolean forceCopy;
        int size;

        ArrayBuilder(int initialCapacity) {
            CollectPreconditions.checkNonnegative(initialCapacity, "initialCapacity");
            this.contents = new Object[initialCapacity];
            this.size = 0;
        }

        public Builder<E> addAll(E... elements) {
            addAllInternal(elements, elements.length);
            return this;
        }

        /**
         * Checks the first count elements, makes room for them, then appends them after the
         * current size.
         */
        final void addAllInternal(Object[] elements, int count) {
            ArrayUtils2.checkElementsNotNull(elements, count);
            ensureCapacity(this.size + count);
            System.arraycopy(elements, 0, this.contents, this.size, count);
            this.size += count;
        }

        /**
         * Growing always makes a new array; when no growth is needed but forceCopy is set, the
         * array is cloned so any other holder of the old array does not see the next write.
         */
        private void ensureCapacity(int minCapacity) {
            Object[] objArr = this.contents;
            if (objArr.length < minCapacity) {
                this.contents = Arrays.copyOf(objArr, Builder.expandedCapacity(objArr.length, minCapacity));
                this.forceCopy = false;
            } else if (this.forceCopy) {
                this.contents = (Object[]) objArr.clone();
                this.forceCopy = false;
            }
        }
    }

    public static abstract class Builder<E> {
        Builder() {
        }

        /**
         * For old capacity 10 and minimum 12, 10 + 5 + 1 gives 16. For old 4 and minimum 20, 7 is
         * too small, so the next power of two at or above 20 gives 32. A negative minimum means
         * the requested size overflowed, and an overflowing result is capped at Integer.MAX_VALUE.
         */
        static int expandedCapacity(int oldCapacity, int minCapacity) {
            if (minCapacity < 0) {
                throw new AssertionError("cannot store more than MAX_VALUE elements");
            }
            int newCapacity = (oldCapacity + (oldCapacity >> 1)) + 1;
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            if (newCapacity < 0) {
                return Integer.MAX_VALUE;
            }
            return newCapacity;
        }
    }

    ImmutableCollection() {
    }
}
