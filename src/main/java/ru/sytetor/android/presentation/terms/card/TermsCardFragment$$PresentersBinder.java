/*
 * Tells Moxy how to fill TermsCardFragment's presenter field. It returns a single field entry
 * whose bind step assigns the presenter and whose provide step asks the fragment itself for an
 * instance.
 */
package ru.sytetor.android.presentation.terms.card;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class TermsCardFragment$$PresentersBinder extends PresenterBinder<TermsCardFragment> {
    @Override
    public List<PresenterField<? super TermsCardFragment>> getPresenterFields() {
        ArrayList presenterFieldList = new ArrayList(1);
        presenterFieldList.add(new PresenterFieldBinder());
        return presenterFieldList;
    }

    public class PresenterFieldBinder extends PresenterField<TermsCardFragment> {
        public PresenterFieldBinder() {
            // Passes the field name and the presenter class to PresenterField, with null for the
            // middle argument.
            super("presenter", null, TermsCardPresenter.class);
        }

        @Override
        public void bind(TermsCardFragment target, MvpPresenter presenter) {
            target.presenter = (TermsCardPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TermsCardFragment delegate) {
            // Delegates to the fragment's @ProvidePresenter method, which returns whatever its
            // presenter field currently holds.
            return delegate.providePresenter();
        }
    }
}
