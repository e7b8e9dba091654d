// Stand-in for Groupie's com.xwray.groupie.GroupDataObserver (JitPack-only, not served here). Plain
// stand-in: what a group tells of its changes; GroupieAdapter here registers none.
package com.xwray.groupie;

public interface GroupDataObserver {
}
