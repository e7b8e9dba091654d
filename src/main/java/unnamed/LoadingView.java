/*
 * View contract for switching a loading indicator, sent without being kept for replay.
 */
package unnamed;

import moxy.viewstate.strategy.alias.Skip;

public interface LoadingView {
    @Skip
    void setLoading(boolean loading);
}
