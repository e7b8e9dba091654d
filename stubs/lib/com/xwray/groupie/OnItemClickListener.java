// Stand-in for Groupie's com.xwray.groupie.OnItemClickListener (JitPack-only, not served here):
// told of a tap on an item's view.
package com.xwray.groupie;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(Item item, View view);
}
