package ru.sytetor.android.presentation.scanner;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.ScannerViewState;

/**
 * Moxy calls this to build the view state for ScannerPresenter. Each call returns a new
 * instance.
 */
public class ScannerPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ScannerViewState();
    }
}
