/*
 * Each call gives Moxy a new PhoneRegistrationViewState, the imported one rather than the
 * registration package's class of the same name.
 */
package ru.sytetor.android.presentation.registration.calling;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.PhoneRegistrationViewState;

public class PhoneRegistrationPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PhoneRegistrationViewState();
    }
}
