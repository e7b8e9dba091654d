/*
 * Gives Moxy a TermsCardViewState, the object that records TermsCardView commands and replays them
 * for TermsCardPresenter.
 */
package ru.sytetor.android.presentation.terms.card;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.TermsCardViewState;

public class TermsCardPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TermsCardViewState();
    }
}
