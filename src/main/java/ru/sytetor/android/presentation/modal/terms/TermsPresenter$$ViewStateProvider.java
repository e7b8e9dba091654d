/*
 * Gives Moxy a new TermsViewState for each TermsPresenter, to hold the commands sent to its view.
 */
package ru.sytetor.android.presentation.modal.terms;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.TermsViewState;

public class TermsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return (MvpViewState<? extends MvpView>) new TermsViewState();
    }
}
