// Stand-in for Groupie's com.xwray.groupie.Group (JitPack-only, not served here). Plain stand-in:
// a run of items that a GroupieAdapter shows.
package com.xwray.groupie;

public interface Group {
    int getItemCount();

    Item getItem(int position);

    default int getPosition(Item item) {
        for (int position = 0; position < getItemCount(); position++) {
            if (getItem(position) == item) {
                return position;
            }
        }
        return -1;
    }

    default void registerGroupDataObserver(GroupDataObserver observer) {
    }

    default void unregisterGroupDataObserver(GroupDataObserver observer) {
    }
}
