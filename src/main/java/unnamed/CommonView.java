package unnamed;

import moxy.viewstate.strategy.alias.Skip;

/**
 * A main screen: it can open support and shows the shimmer that points at a new feature.
 */
public interface CommonView extends SupportView {
    @Skip
    void showNoveltyShimmer();
}
