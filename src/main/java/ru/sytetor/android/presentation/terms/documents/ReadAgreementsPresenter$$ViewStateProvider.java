package ru.sytetor.android.presentation.terms.documents;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.TermsDocumentsViewState;

/**
 * Supplies the view state that records ReadAgreementsPresenter's commands and replays them by
 * strategy.
 */
public class ReadAgreementsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TermsDocumentsViewState();
    }
}
