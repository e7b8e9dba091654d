// Stand-in for Groupie's com.xwray.groupie.Item (JitPack-only, not served here). Plain stand-in: one
// row, a Group of one, with its layout and how it binds to its holder.
package com.xwray.groupie;

import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Item<VH extends GroupieViewHolder> implements Group {
    private final Map<String, Object> extras = new HashMap<>();
    private static final AtomicLong ID_COUNTER = new AtomicLong(0);
    private final long id = ID_COUNTER.decrementAndGet();

    /** The item's own id: a new negative number for each item, as Groupie gives one made without an id. */
    public long getId() {
        return id;
    }

    public abstract int getLayout();

    /** Free-form values that other parts of a list (decorations, ...) read from the item. */
    public Map<String, Object> getExtras() {
        return extras;
    }

    /** How many of a grid's columns the item takes: the whole row unless the item says otherwise. */
    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    public abstract void bind(VH viewHolder, int position);

    @SuppressWarnings("unchecked")
    public VH createViewHolder(View itemView) {
        return (VH) new GroupieViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public Item getItem(int position) {
        return this;
    }
}
