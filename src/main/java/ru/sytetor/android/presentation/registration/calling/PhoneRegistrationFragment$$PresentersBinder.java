/*
 * Moxy binder for PhoneRegistrationFragment's single presenter field, tagged "presenter" with no
 * presenter id and typed as PhoneRegistrationPresenter. Moxy obtains the instance from the
 * fragment's providePresenter and hands it back through bind.
 */
package ru.sytetor.android.presentation.registration.calling;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PhoneRegistrationFragment$$PresentersBinder extends PresenterBinder<PhoneRegistrationFragment> {

    public class PresenterFieldBinder extends PresenterField<PhoneRegistrationFragment> {
        public PresenterFieldBinder() {
            super("presenter", null, PhoneRegistrationPresenter.class);
        }

        @Override
        public void bind(PhoneRegistrationFragment target, MvpPresenter presenter) {
            // A direct field write, so the fragment's presenter field needs non-private
            // visibility; the cast throws for any other presenter class.
            target.presenter = (PhoneRegistrationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PhoneRegistrationFragment target) {
            return target.providePresenter();
        }
    }

    @Override
    public List<PresenterField<? super PhoneRegistrationFragment>> getPresenterFields() {
        List<PresenterField<? super PhoneRegistrationFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new PresenterFieldBinder());
        return presenterFields;
    }
}
