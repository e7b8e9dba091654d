package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

/**
 * A screen with a loading state.
 */
public interface BaseView extends MvpView {
    /**
     * AddToEndSingle: a view attaching later gets the last state.
     */
    @AddToEndSingle
    void showLoading(boolean isLoading);
}
