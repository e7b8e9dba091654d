/*
 * Read-only List whose reads go only through get and size. Every mutator declared here throws
 * UnsupportedOperationException. The public factories check elements for null and funnel into
 * fromArray, which returns the one shared empty instance for length zero and otherwise wraps the
 * array. reverse and subList return views over the same list: ReverseImmutableList mirrors indices
 * and SubList adds its offset. Iteration goes through ImmutableListIterator, which reads by index,
 * so a subclass needs only get and size to iterate.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public abstract class ImmutableList2<E> extends ImmutableCollection<E> implements List<E>, RandomAccess {

    /**
     * Returned for every empty list. With size and position both zero it has nothing to move to,
     * so one instance serves all of them.
     */
    private static final ReadOnlyListIterator<Object> EMPTY_LIST_ITERATOR = new ImmutableListIterator(ArrayImmutableList.EMPTY, 0);

    ImmutableList2() {
    }

    /**
     * Only the first length slots are used, so a caller can pass a larger array. Length 0 always
     * gives the shared empty instance.
     */
    static <E> ImmutableList2<E> fromArray(Object[] elements, int length) {
        if (length == 0) {
            return empty();
        }
        return new ArrayImmutableList(elements, length);
    }

    /**
     * Runs the varargs array through checkElementsNotNull and gives the result to
     * fromArrayTrusted, which uses the array's full length.
     */
    private static <E> ImmutableList2<E> ofArrayUnchecked(Object... elements) {
        return fromArrayTrusted(ArrayUtils2.checkElementsNotNull(elements));
    }

    public static <E> ImmutableList2<E> empty() {
        // The unchecked cast cannot misread anything, because the empty list holds no element of
        // any type.
        return (ImmutableList2<E>) ArrayImmutableList.EMPTY;
    }

    public static <E> ImmutableList2<E> ofTwo(E e1, E e2) {
        return ofArrayUnchecked(e1, e2);
    }

    public static <E> ImmutableList2<E> ofThree(E e1, E e2, E e3) {
        return ofArrayUnchecked(e1, e2, e3);
    }

    public static <E> ImmutableList2<E> ofSeven(E e1, E e2, E e3, E e4, E e5, E e6, E e7) {
        return ofArrayUnchecked(e1, e2, e3, e4, e5, e6, e7);
    }

    /**
     * Copies the iterable to an array, checks it for nulls, sorts it in place and wraps it.
     * Arrays.sort on objects is stable, so elements the comparator ranks equal keep their
     * iteration order.
     */
    public static <E> ImmutableList2<E> sorted(Comparator<? super E> comparator, Iterable<? extends E> iterable) {
        Checks.checkNotNull(comparator);
        Object[] array = IterableUtils.toArray(iterable);
        ArrayUtils2.checkElementsNotNull(array);
        Arrays.sort((E[]) array, comparator);
        return fromArrayTrusted(array);
    }

    static <E> ImmutableList2<E> fromArrayTrusted(Object[] elements) {
        return fromArray(elements, elements.length);
    }



    @Override
    public ReadOnlyListIterator<E> listIterator() {
        return listIterator(0);
    }

    /**
     * index may equal size(), which places the cursor after the last element.
     */
    @Override
    public ReadOnlyListIterator<E> listIterator(int index) {
        Checks.checkPositionIndex(index, size());
        if (isEmpty()) {
            return (ReadOnlyListIterator<E>) EMPTY_LIST_ITERATOR;
        }
        return new ImmutableListIterator(this, index);
    }

    /**
     * Lists of zero or one element are their own reverse. Reversing a reversed view returns the
     * original forward list instead of wrapping it twice.
     */
    public ImmutableList2<E> reverse() {
        return size() <= 1 ? this : new ReverseImmutableList(this);
    }

    private static class ReverseImmutableList<E> extends ImmutableList2<E> {
        private final transient ImmutableList2<E> forward;

        ReverseImmutableList(ImmutableList2<E> forwardList) {
            this.forward = forwardList;
        }

        /**
         * reverseIndex maps an element position, e.g. with size 5, index 0 maps to 4.
         * reverseOffset maps a boundary between elements, e.g. with size 5, boundary 1 maps to 4.
         */
        private int reverseIndex(int index) {
            return (size() - 1) - index;
        }

        private int reverseOffset(int index) {
            return size() - index;
        }

        @Override
        public ImmutableList2<E> reverse() {
            return this.forward;
        }

        @Override
        public ImmutableList2<E> subList(int fromIndex, int toIndex) {
            Checks.checkPositionIndexes(fromIndex, toIndex, size());
            // A reversed range [from, to) is forward range [size-to, size-from). For example, size
            // 5 and subList(1,3) takes forward subList(2,4), i.e. forward elements 2 and 3, then
            // reverses them into forward 3 and 2.
            return this.forward.subList(reverseOffset(toIndex), reverseOffset(fromIndex)).reverse();
        }

        @Override
        public boolean contains(Object obj) {
            return this.forward.contains(obj);
        }

        @Override
        public E get(int index) {
            Checks.checkElementIndex(index, size());
            return this.forward.get(reverseIndex(index));
        }

        @Override
        public int indexOf(Object obj) {
            // The first match in reversed order is the last match in forward order, so indexOf
            // mirrors forward.lastIndexOf. lastIndexOf below does the opposite.
            int lastIndexOf = this.forward.lastIndexOf(obj);
            if (lastIndexOf >= 0) {
                return reverseIndex(lastIndexOf);
            }
            return -1;
        }

        @Override
        public Iterator iterator() {
            return super.elementIterator();
        }

        @Override
        public int lastIndexOf(Object obj) {
            int indexOf = this.forward.indexOf(obj);
            if (indexOf >= 0) {
                return reverseIndex(indexOf);
            }
            return -1;
        }

        @Override
        public int size() {
            return this.forward.size();
        }

        @Override
        boolean isPartial() {
            return this.forward.isPartial();
        }
    }

    /**
     * Inner view over positions offset to offset+length-1 of the enclosing list. Each index is
     * shifted by offset and read from that list.
     */
    class SubList extends ImmutableList2<E> {
        final transient int length;
        final transient int offset;

        @Override
        boolean isPartial() {
            return true;
        }

        SubList(int offset, int length) {
            this.offset = offset;
            this.length = length;
        }

        @Override
        public ImmutableList2<E> subList(int fromIndex, int toIndex) {
            // Bounds are shifted by this view's offset and the request goes to the enclosing list,
            // so views do not stack. For example, offset 2 and subList(1,3) asks the parent for
            // subList(3,5).
            Checks.checkPositionIndexes(fromIndex, toIndex, this.length);
            ImmutableList2<E> parent = ImmutableList2.this;
            int start = this.offset;
            return parent.subList(fromIndex + start, toIndex + start);
        }

        @Override
        public E get(int index) {
            Checks.checkElementIndex(index, this.length);
            return ImmutableList2.this.get(index + this.offset);
        }

        @Override
        public Iterator iterator() {
            return super.elementIterator();
        }

        @Override
        Object[] backingArray() {
            return ImmutableList2.this.backingArray();
        }

        @Override
        public int size() {
            return this.length;
        }

        /**
         * length() is an end position in the shared backing array, not a size. With parent offset
         * 0, own offset 2 and length 3, offset() gives 2 and length() gives 5.
         */
        @Override
        int length() {
            return ImmutableList2.this.offset() + this.offset + this.length;
        }

        @Override
        int offset() {
            return ImmutableList2.this.offset() + this.offset;
        }
    }

    @Override
    public ImmutableList2<E> subList(int fromIndex, int toIndex) {
        // The full range returns this and an empty range returns the shared empty list. Only a
        // true partial range builds a view.
        Checks.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return empty();
        }
        return createSubList(fromIndex, toIndex);
    }

    ImmutableList2<E> createSubList(int fromIndex, int toIndex) {
        return new SubList(fromIndex, toIndex - fromIndex);
    }

    @Override
    @Deprecated
    public final void add(int index, E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int index, Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public boolean equals(Object obj) {
        return ListSupport.listEquals(this, obj);
    }

    @Override
    public int hashCode() {
        int size = size();
        int hash = 1;
        for (int index = 0; index < size; index++) {
            // ~~ applies bitwise NOT twice and leaves the value unchanged. The result is the
            // List.hashCode formula (start at 1, then 31*hash plus each element's hash), so it
            // matches other lists holding equal elements.
            hash = ~~((hash * 31) + get(index).hashCode());
        }
        return hash;
    }

    @Override
    public int indexOf(Object obj) {
        // Null never matches, so the search is skipped.
        if (obj == null) {
            return -1;
        }
        return ListSupport.listIndexOf(this, obj);
    }

    @Override
    public Iterator iterator() {
        return elementIterator();
    }

    @Override
    int copyInto(Object[] target, int start) {
        // Writes the elements in order from start and returns the next free index. target needs
        // size() free slots from start.
        int size = size();
        for (int index = 0; index < size; index++) {
            target[start + index] = get(index);
        }
        return start + size;
    }

    @Override
    public int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        return ListSupport.listLastIndexOf(this, obj);
    }

    @Override
    @Deprecated
    public final E remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final E set(int index, E e) {
        throw new UnsupportedOperationException();
    }

    public static final class Builder<E> extends ImmutableCollection.ArrayBuilder<E> {
        public Builder() {
            // Starts with room for 4 elements.
            this(4);
        }

        Builder(int capacity) {
            super(capacity);
        }

        public Builder<E> addElements(E... elements) {
            super.addAll2(elements);
            return this;
        }


        public ImmutableList2<E> build() {
            // Sets shared, then wraps the first size slots of contents through fromArray. A
            // builder with no elements yields the shared empty list.
            this.shared = true;
            return ImmutableList2.fromArray(this.contents, this.size);
        }
    }

    /**
     * Size is fixed at construction, which holds because the list cannot change; each step reads
     * through get.
     */
    static class ImmutableListIterator<E> extends IndexedListIterator<E> {
        private final ImmutableList2<E> list;

        ImmutableListIterator(ImmutableList2<E> list, int position) {
            super(list.size(), position);
            this.list = list;
        }

        @Override
        protected E elementAt(int index) {
            return this.list.get(index);
        }
    }

    /**
     * iterator and elementIterator both lead to listIterator(0).
     */
    @Override
    public ReadOnlyIterator<E> elementIterator() {
        return listIterator();
    }
}
