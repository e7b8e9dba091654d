/*
 * Moxy calls this to create the ReviewViewState that buffers and replays ReviewView commands for
 * ReviewPresenter.
 */
package ru.sytetor.android.presentation.review;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.ReviewViewState;

public class ReviewPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ReviewViewState();
    }
}
