/*
 * Gives Moxy a new WrongVendingViewState each time it asks for the view state backing this
 * presenter's view.
 */
package ru.sytetor.android.presentation.scanner.wrong_vending;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.WrongVendingViewState;

public class WrongVendingPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new WrongVendingViewState();
	}
}
