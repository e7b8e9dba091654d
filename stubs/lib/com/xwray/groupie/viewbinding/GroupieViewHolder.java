// Stand-in for Groupie's com.xwray.groupie.viewbinding.GroupieViewHolder (JitPack-only, not served
// here): the holder of a BindableItem, with its view binding.
package com.xwray.groupie.viewbinding;

import androidx.viewbinding.ViewBinding;

public class GroupieViewHolder<T extends ViewBinding> extends com.xwray.groupie.GroupieViewHolder {
    public final T binding;

    public GroupieViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
