// Stand-in for Groupie's com.xwray.groupie.Section (JitPack-only, not served here). Plain stand-in:
// a group of items in order, with an optional header first.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.List;

public class Section implements Group {
    private final Group header;
    private final List<Group> children = new ArrayList<>();

    public Section() {
        this(null);
    }

    public Section(Group header) {
        this.header = header;
    }

    public void add(Group group) {
        // Only stores the group in this stub, while Groupie's Section also observes it and reports
        // the inserted items.
        children.add(group);
    }

    public void add(int position, Group group) {
        children.add(position, group);
    }

    @Override
    public int getItemCount() {
        int count = header == null ? 0 : header.getItemCount();
        for (Group group : children) {
            count += group.getItemCount();
        }
        return count;
    }

    @Override
    public Item getItem(int position) {
        int offset = position;
        if (header != null) {
            if (offset < header.getItemCount()) {
                return header.getItem(offset);
            }
            offset -= header.getItemCount();
        }
        for (Group group : children) {
            if (offset < group.getItemCount()) {
                return group.getItem(offset);
            }
            offset -= group.getItemCount();
        }
        throw new IndexOutOfBoundsException("No item at " + position + " of " + getItemCount());
    }
}
