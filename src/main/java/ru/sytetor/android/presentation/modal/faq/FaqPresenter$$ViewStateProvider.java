/*
 * Gives Moxy the view state for FaqPresenter; each getViewState call returns a new
 * ListAdapterViewState.
 */
package ru.sytetor.android.presentation.modal.faq;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.ListAdapterViewState;

public class FaqPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ListAdapterViewState();
    }
}
