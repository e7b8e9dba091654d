/*
 * Supplies Moxy with a new OrderFinishViewState each time a view state is requested for the order
 * finish presenter.
 */
package ru.sytetor.android.presentation.orderfinish;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.OrderFinishViewState;

public class OrderFinishPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OrderFinishViewState();
    }
}
