/*
 * Serializes object arrays by supplying list-based hooks to ArrayBuilderSerializer. Building works
 * on an ArrayList through builder, toBuilder, insert, checkCapacity and builderSize, and toResult
 * turns the finished list back into a typed array. Writing reads the array directly through
 * collectionSize and collectionIterator. The descriptor wraps the element serializer's descriptor
 * in an ArrayDescriptor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;

public final class ArrayListSerializer2<ElementKlass, Element extends ElementKlass> extends ArrayBuilderSerializer<Element, Element[], ArrayList<Element>> {

    private final PrimitiveType descriptor;

    /**
     * Class token for the elements, used in toResult: Java erases Element, so the runtime
     * component type of the result array must come from here.
     */
    private final Taggable<ElementKlass> kClass;

    public ArrayListSerializer2(Taggable<ElementKlass> kClass, ElementSerializer<Element> eSerializer) {
        super(eSerializer, null);
        Intrinsics.checkNotNullParameter(kClass, "kClass");
        Intrinsics.checkNotNullParameter(eSerializer, "eSerializer");
        this.kClass = kClass;
        // Built once per serializer and returned by every getDescriptor call.
        this.descriptor = new ArrayDescriptor(eSerializer.getDescriptor());
    }

    @Override
    public PrimitiveType getDescriptor() {
        return this.descriptor;
    }

    @Override
    protected ArrayList<Element> toBuilder(Element[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        // new ArrayList copies the elements, so later inserts into the builder never write through
        // to the input array.
        return new ArrayList<>((java.util.Collection) TextUtils2.asList(array));
    }

    @Override
    protected Iterator<Element> collectionIterator(Element[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        return ArrayIterators.iterator(array);
    }

    @Override
    protected int collectionSize(Element[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        return array.length;
    }

    @Override
    protected Element[] toResult(ArrayList<Element> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        return PlatformArrays.toNativeArray(list, kClass);
    }

    @Override
    protected void insert(ArrayList<Element> list, int index, Element element) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // Index-based add shifts later elements to the right. The index must be between 0 and size
        // inclusive, or ArrayList throws IndexOutOfBoundsException.
        list.add(index, element);
    }

    @Override
    protected ArrayList<Element> builder() {
        return new ArrayList<>();
    }

    @Override
    protected int builderSize(ArrayList<Element> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        return list.size();
    }

    @Override
    protected void checkCapacity(ArrayList<Element> list, int size) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // Only a capacity hint: it reserves room for size elements but does not change the list's
        // size.
        list.ensureCapacity(size);
    }
}
