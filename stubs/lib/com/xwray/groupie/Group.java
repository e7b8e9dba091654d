// Stand-in for Groupie's com.xwray.groupie.Group (JitPack-only, not served here). Plain stand-in:
// a run of items that a GroupieAdapter shows.
package com.xwray.groupie;

public interface Group {
    int getItemCount();

    Item getItem(int position);
}
