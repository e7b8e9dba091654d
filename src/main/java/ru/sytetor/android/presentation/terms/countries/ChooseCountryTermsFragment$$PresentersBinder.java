/*
 * Tells Moxy how to fill ChooseCountryTermsFragment's presenter field. It returns a single field
 * entry: its bind step assigns the ChooseCountryTermsPresenter, and its provide step asks the
 * fragment for an instance.
 */
package ru.sytetor.android.presentation.terms.countries;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ChooseCountryTermsFragment$$PresentersBinder extends PresenterBinder<ChooseCountryTermsFragment> {
    @Override
    public List<PresenterField<? super ChooseCountryTermsFragment>> getPresenterFields() {
        ArrayList presenterFieldList = new ArrayList(1);
        presenterFieldList.add(new PresenterFieldBinder());
        return presenterFieldList;
    }

    public class PresenterFieldBinder extends PresenterField<ChooseCountryTermsFragment> {
        public PresenterFieldBinder() {
            // Passes the field name and the presenter class to PresenterField, with null for the
            // middle argument.
            super("presenter", null, ChooseCountryTermsPresenter.class);
        }

        @Override
        public void bind(ChooseCountryTermsFragment target, MvpPresenter presenter) {
            target.presenter = (ChooseCountryTermsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChooseCountryTermsFragment delegate) {
            // Delegates to the fragment's @ProvidePresenter method, which returns whatever its
            // presenter field currently holds.
            return delegate.providePresenter();
        }
    }
}
