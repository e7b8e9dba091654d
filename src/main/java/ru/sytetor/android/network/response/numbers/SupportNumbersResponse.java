/*
 * A list of SupportNumbersResponseItem values whose Object-taking ArrayList methods narrow the
 * argument to the item type and then call a typed overload, which hands off to ArrayList. Size and
 * index removal take the same indirect path, through getSize and removeAt.
 */
package ru.sytetor.android.network.response.numbers;

import java.util.ArrayList;

public final class SupportNumbersResponse extends ArrayList<SupportNumbersResponseItem> {
    /**
     * The cast makes Java pick the typed overload instead of this one, so the call does not
     * recurse. A null or a value of another type returns false without a search, even when the
     * list holds a null element.
     */
    @Override

    public final boolean contains(Object element) {
        if (element instanceof SupportNumbersResponseItem) {
            return contains((SupportNumbersResponseItem) element);
        }
        return false;
    }

    @Override
    public final int indexOf(Object element) {
        if (element instanceof SupportNumbersResponseItem) {
            return indexOf((SupportNumbersResponseItem) element);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (element instanceof SupportNumbersResponseItem) {
            return lastIndexOf((SupportNumbersResponseItem) element);
        }
        return -1;
    }

    /**
     * Delegates to removeAt, so an index outside 0 to size minus 1 throws
     * IndexOutOfBoundsException from ArrayList.
     */
    public final SupportNumbersResponseItem remove(int i) {
        return removeAt(i);
    }

    public boolean contains(SupportNumbersResponseItem supportNumbersResponseItem) {
        return super.contains(supportNumbersResponseItem);
    }

    public int indexOf(SupportNumbersResponseItem supportNumbersResponseItem) {
        return super.indexOf(supportNumbersResponseItem);
    }

    public int lastIndexOf(SupportNumbersResponseItem supportNumbersResponseItem) {
        return super.lastIndexOf(supportNumbersResponseItem);
    }

    @Override
    public final boolean remove(Object element) {
        if (element instanceof SupportNumbersResponseItem) {
            return remove((SupportNumbersResponseItem) element);
        }
        return false;
    }

    public boolean remove(SupportNumbersResponseItem elementData) {
        return super.remove(elementData);
    }

    public int getSize() {
        return super.size();
    }

    public SupportNumbersResponseItem removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
