/*
 * Presenter for the terms screen. Its one action sends the navigator to the agreement screen, and
 * its only state is the navigator passed to the constructor.
 */
package ru.sytetor.android.presentation.modal.terms;

import moxy.InjectViewState;
import moxy.MvpView;

import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.ScreenItem;
import unnamed.ScreenKey;
import unnamed.ScreenNavigator;

@InjectViewState
public final class TermsPresenter extends BasePresenter<MvpView> {
    private final ScreenNavigator router;
    
    public TermsPresenter(ScreenNavigator router) {
        super();
        this.router = router;
    }
    
    public final void openAgreement() {
        // The screen is identified by the string form of ScreenKey.AGREEMENT.
        router.navigateTo(new ScreenItem(ScreenKey.AGREEMENT.toString(), ""));
    }
}
