/*
 * A PartnersResponseItem list in which each ArrayList method taking an Object or an index forwards
 * to a typed or named counterpart that calls the superclass. Type checks happen once, at the
 * Object boundary, so the typed methods only ever receive items.
 */
package ru.sytetor.android.network.response.partners.partnerslist;

import java.util.ArrayList;

public final class PartnersResponse extends ArrayList<PartnersResponseItem> {
    /**
     * Casting picks the PartnersResponseItem overload; without the cast this method would call
     * itself forever. Null fails instanceof, so the result is false even if a null entry exists.
     */
    @Override

    public final boolean contains(Object element) {
        if (element instanceof PartnersResponseItem) {
            return contains((PartnersResponseItem) element);
        }
        return false;
    }

    @Override
    public final int indexOf(Object element) {
        if (element instanceof PartnersResponseItem) {
            return indexOf((PartnersResponseItem) element);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (element instanceof PartnersResponseItem) {
            return lastIndexOf((PartnersResponseItem) element);
        }
        return -1;
    }

    public final PartnersResponseItem remove(int i) {
        return removeAt(i);
    }

    public boolean contains(PartnersResponseItem partnersResponseItem) {
        return super.contains(partnersResponseItem);
    }

    public int indexOf(PartnersResponseItem partnersResponseItem) {
        return super.indexOf(partnersResponseItem);
    }

    public int lastIndexOf(PartnersResponseItem partnersResponseItem) {
        return super.lastIndexOf(partnersResponseItem);
    }

    /**
     * Returns false for null or a non-item without touching the list; otherwise removes only the
     * first equal entry.
     */
    @Override
    public final boolean remove(Object element) {
        if (element instanceof PartnersResponseItem) {
            return remove((PartnersResponseItem) element);
        }
        return false;
    }

    public boolean remove(PartnersResponseItem partnersResponseItem) {
        return super.remove(partnersResponseItem);
    }

    public int getSize() {
        return super.size();
    }

    public PartnersResponseItem removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
