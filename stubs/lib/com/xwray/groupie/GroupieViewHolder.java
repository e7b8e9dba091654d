// Stand-in for Groupie's com.xwray.groupie.GroupieViewHolder (JitPack-only, not served here).
// Plain stand-in: the RecyclerView holder of one item's view.
package com.xwray.groupie;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {
    public GroupieViewHolder(View rootView) {
        super(rootView);
    }

    public View getRoot() {
        return itemView;
    }
}
