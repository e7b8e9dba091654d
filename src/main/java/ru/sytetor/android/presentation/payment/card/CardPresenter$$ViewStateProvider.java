package ru.sytetor.android.presentation.payment.card;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/** Moxy asks this provider for the view state of each CardPresenter. */
public class CardPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CardViewState();
    }
}
