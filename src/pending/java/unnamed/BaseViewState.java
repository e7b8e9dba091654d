/*
 * Empty Moxy view state over Object that is itself also an MvpView.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class BaseViewState extends MvpViewState<Object> implements MvpView { }
