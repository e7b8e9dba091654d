package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

/**
 * A view that shows while its data loads. The presenter says showProgress; the view state keeps
 * the latest showLoading; the view shows it in setProgressVisible.
 */
public interface ProgressView extends MvpView {
    @AddToEndSingle
    default void showLoading(boolean loading) {
        setProgressVisible(loading);
    }

    default void showProgress(boolean show) {
        showLoading(show);
    }

    /** Shows or hides the loading state; a view with none leaves this as it is. */
    default void setProgressVisible(boolean visible) {
    }
}
