/*
 * Holds one view set by attachView and hands it back through requireView, which throws
 * IllegalStateException until a view has been attached.
 */
package unnamed;

import moxy.MvpView;

public abstract class AttachableView<TView extends MvpView, TException extends Throwable> {
    private TView view;

    public void attachView(TView view) {
        this.view = view;
    }

    protected TView requireView() {
        TView view = this.view;
        if (view == null) {
            throw new IllegalStateException("View must be attached!");
        }
        return view;
    }
}
