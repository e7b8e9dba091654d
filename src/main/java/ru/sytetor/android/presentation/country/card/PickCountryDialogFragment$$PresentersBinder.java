/*
 * Connects PickCountryDialogFragment to its PickCountryDialogPresenter through Moxy.
 * getPresenterFields returns a fresh list holding one PresenterFieldBinder. Moxy creates the
 * presenter through providePresenter, which calls the fragment's bindPickCountryDialogPresenter,
 * and bind stores it in the fragment's presenter field.
 */
package ru.sytetor.android.presentation.country.card;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PickCountryDialogFragment$$PresentersBinder extends PresenterBinder<PickCountryDialogFragment> {

    public class PresenterFieldBinder extends PresenterField<PickCountryDialogFragment> {
        public PresenterFieldBinder() {
            // The tag and the class identify this field's presenter; the cast in bind relies on
            // this class.
            super("presenter", null, PickCountryDialogPresenter.class);
        }

        @Override
        public void bind(PickCountryDialogFragment target, MvpPresenter presenter) {
            target.presenter = (PickCountryDialogPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PickCountryDialogFragment target) {
            return target.bindPickCountryDialogPresenter();
        }
    }

    @Override
    public List<PresenterField<? super PickCountryDialogFragment>> getPresenterFields() {
        List<PresenterField<? super PickCountryDialogFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new PresenterFieldBinder());
        return presenterFields;
    }
}
