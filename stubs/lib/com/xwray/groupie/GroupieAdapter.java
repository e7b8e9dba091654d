// Stand-in for Groupie's com.xwray.groupie.GroupieAdapter (JitPack-only, not served here). Plain
// stand-in: a RecyclerView adapter over a list of groups; each item's layout is its view type.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GroupieAdapter extends RecyclerView.Adapter<GroupieViewHolder> {
    private final List<Group> groups = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private int spanCount = 1;
    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return getItem(position).getSpanSize(spanCount, position);
        }
    };

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    /** Shows these groups in place of the ones shown. */
    public void update(Collection<? extends Group> newGroups) {
        groups.clear();
        groups.addAll(newGroups);
        // Every update is reported as a full data-set change in this stub, while Groupie's update
        // diffs the old and new items and reports only the changes.
        notifyDataSetChanged();
    }

    public void add(Group group) {
        add(groups.size(), group);
    }

    /** Puts the group at this place among the groups. */
    public void add(int index, Group group) {
        int start = 0;
        for (Group before : groups.subList(0, index)) {
            start += before.getItemCount();
        }
        groups.add(index, group);
        notifyItemRangeInserted(start, group.getItemCount());
    }

    public void clear() {
        int count = getItemCount();
        groups.clear();
        notifyItemRangeRemoved(0, count);
    }

    public Item getItem(int position) {
        int offset = position;
        for (Group group : groups) {
            if (offset < group.getItemCount()) {
                return group.getItem(offset);
            }
            offset -= group.getItemCount();
        }
        throw new IndexOutOfBoundsException("No item at " + position + " of " + getItemCount());
    }

    /** The item's position in the list, or -1 when it is not there. */
    public int getAdapterPosition(Item item) {
        for (int position = 0; position < getItemCount(); position++) {
            if (getItem(position) == item) {
                return position;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) {
            count += group.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getLayout();
    }

    @Override
    public GroupieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (int position = 0; position < getItemCount(); position++) {
            Item item = getItem(position);
            if (item.getLayout() == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                return item.createViewHolder(view);
            }
        }
        throw new IllegalStateException("No item has layout " + viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(GroupieViewHolder holder, int position) {
        Item item = getItem(position);
        item.bind(holder, position);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(item, view));
        }
    }
}
