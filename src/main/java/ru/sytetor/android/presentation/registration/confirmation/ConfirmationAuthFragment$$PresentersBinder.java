/*
 * Tells Moxy about ConfirmationAuthFragment's one presenter field: tag "presenter", no presenter
 * id, type ConfirmationAuthPresenter. Moxy creates the instance through the fragment's
 * providePresenter, and bind stores it.
 */
package ru.sytetor.android.presentation.registration.confirmation;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ConfirmationAuthFragment$$PresentersBinder extends PresenterBinder<ConfirmationAuthFragment> {

    public class PresenterFieldBinder extends PresenterField<ConfirmationAuthFragment> {
        public PresenterFieldBinder() {
            super("presenter", null, ConfirmationAuthPresenter.class);
        }

        @Override
        public void bind(ConfirmationAuthFragment target, MvpPresenter presenter) {
            // Writing the field directly requires it to stay non-private, and the cast throws for
            // a presenter of any other class.
            target.presenter = (ConfirmationAuthPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ConfirmationAuthFragment target) {
            return target.providePresenter();
        }
    }

    @Override
    public List<PresenterField<? super ConfirmationAuthFragment>> getPresenterFields() {
        List<PresenterField<? super ConfirmationAuthFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new PresenterFieldBinder());
        return presenterFields;
    }
}
