package unnamed;

import moxy.viewstate.strategy.alias.AddToEndSingle;

/** A view that shows a progress indicator while its presenter loads. */
public interface ProgressView {
    @AddToEndSingle
    void showProgress(boolean shown);
}
