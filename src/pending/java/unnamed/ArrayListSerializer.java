/*
 * Supplies the ArrayList-specific builder hooks for CollectionSerializerBase: creating a builder,
 * reading its size, reserving capacity, inserting at an index, and turning a list into a builder
 * and back. The descriptor wraps the element serializer's own descriptor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ArrayListSerializer<E> extends CollectionSerializerBase<E, List<? extends E>, ArrayList<E>> {
    private final PrimitiveType descriptor;

    public ArrayListSerializer(ElementSerializer<E> element) {
        super(element);
        Intrinsics.f(element, "element");
        // Built once in the constructor, so getDescriptor returns the same object on every call.
        this.descriptor = new ArrayListDescriptor(element.getDescriptor());
    }

    @Override
    public PrimitiveType getDescriptor() {
        return this.descriptor;
    }

    @Override
    protected ArrayList<E> createBuilder() {
        return new ArrayList<>();
    }

    @Override
    protected int sizeOf(ArrayList<E> list) {
        Intrinsics.f(list, "<this>");
        return list.size();
    }

    @Override
    protected void checkCapacity(ArrayList<E> list, int size) {
        Intrinsics.f(list, "<this>");
        // ensureCapacity pre-sizes the backing array, so adding up to size elements does not make
        // it grow step by step.
        list.ensureCapacity(size);
    }

    @Override
    protected void insertAt(ArrayList<E> list, int index, E element) {
        Intrinsics.f(list, "<this>");
        // add(index, element) shifts later elements to the right. The index must be in 0..size, or
        // ArrayList throws IndexOutOfBoundsException.
        list.add(index, element);
    }

    @Override
    protected ArrayList<E> toBuilder(List<? extends E> list) {
        Intrinsics.f(list, "<this>");
        // A list that is already an ArrayList is returned as the builder itself, not copied, so
        // later inserts change that list. Any other List is copied into a new ArrayList.
        ArrayList<E> arrayList = list instanceof ArrayList ? (ArrayList<E>) list : null;
        return arrayList == null ? new ArrayList((Collection) list) : arrayList;
    }

    @Override
    protected List<E> toList(ArrayList<E> list) {
        Intrinsics.f(list, "<this>");
        // The builder itself is the result; no copy is made.
        return list;
    }
}
