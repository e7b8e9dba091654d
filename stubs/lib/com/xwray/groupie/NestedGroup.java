// Stand-in for Groupie's com.xwray.groupie.NestedGroup (JitPack-only, not served here). Plain
// stand-in: a group made of groups, shown in order. GroupieAdapter here observes no group, so what
// the groups tell of their changes goes no further.
package com.xwray.groupie;

public abstract class NestedGroup implements Group {
    public abstract Group getGroup(int position);

    public abstract int getGroupCount();

    public abstract int getPosition(Group group);

    /**
     * Does nothing in this stub, while Groupie's NestedGroup registers itself as the added group's
     * observer.
     */
    public void add(Group group) {
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += getGroup(i).getItemCount();
        }
        return count;
    }

    @Override
    public Item getItem(int position) {
        int offset = position;
        for (int i = 0; i < getGroupCount(); i++) {
            Group group = getGroup(i);
            if (offset < group.getItemCount()) {
                return group.getItem(offset);
            }
            offset -= group.getItemCount();
        }
        throw new IndexOutOfBoundsException("No item at " + position + " of " + getItemCount());
    }

    public void onItemRangeChanged(Group group, int positionStart, int itemCount) {
    }

    public void onItemRangeChanged(Group group, int positionStart, int itemCount, Object payload) {
    }

    public void onItemMoved(Group group, int fromPosition, int toPosition) {
    }

    public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
    }

    public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
    }

    public void onItemInserted(Group group, int position) {
    }

    public void onItemChanged(Group group, int position) {
    }

    public void onItemChanged(Group group, int position, Object payload) {
    }

    public void onItemRemoved(Group group, int position) {
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
    }
}
