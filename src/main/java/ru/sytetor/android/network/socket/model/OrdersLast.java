/*
 * An ArrayList of OrderLast whose Object-typed lookups and removals narrow the argument before
 * reaching the superclass, and whose size passes through getSize.
 */
package ru.sytetor.android.network.socket.model;

import java.util.ArrayList;

public final class OrdersLast extends ArrayList<OrderLast> {
    /**
     * Null or any non-OrderLast gives false; for an OrderLast the cast routes to the typed
     * overload, which asks ArrayList to search by equals.
     */
    @Override

    public final boolean contains(Object element) {
        if (element instanceof OrderLast) {
            return contains((OrderLast) element);
        }
        return false;
    }

    /**
     * Foreign values and null yield -1, the same value ArrayList uses for not found.
     */
    @Override
    public final int indexOf(Object element) {
        if (element instanceof OrderLast) {
            return indexOf((OrderLast) element);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (element instanceof OrderLast) {
            return lastIndexOf((OrderLast) element);
        }
        return -1;
    }

    public final OrderLast remove(int i) {
        return removeAt(i);
    }

    public boolean contains(OrderLast orderLast) {
        return super.contains(orderLast);
    }

    public int indexOf(OrderLast orderLast) {
        return super.indexOf(orderLast);
    }

    public int lastIndexOf(OrderLast orderLast) {
        return super.lastIndexOf(orderLast);
    }

    @Override
    public final boolean remove(Object element) {
        if (element instanceof OrderLast) {
            return remove((OrderLast) element);
        }
        return false;
    }

    public boolean remove(OrderLast orderLast) {
        return super.remove(orderLast);
    }

    public int getSize() {
        return super.size();
    }

    /**
     * Removes and returns the entry at index, shifting later entries left; a bad index throws
     * IndexOutOfBoundsException.
     */
    public OrderLast removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
