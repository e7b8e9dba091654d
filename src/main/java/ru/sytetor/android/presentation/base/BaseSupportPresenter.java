package ru.sytetor.android.presentation.base;

import unnamed.SupportView;

public abstract class BaseSupportPresenter<View extends SupportView> extends BasePresenter<View> {

    /**
     * Asks the view to open the support sheet. getViewState comes from MvpPresenter.
     */
    public void updateView() {
        getViewState().showSupport();
    }
}
