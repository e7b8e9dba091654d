/*
 * Moxy binder that declares the fragment's single presenter field: it creates the presenter
 * through the fragment's providePresenter and assigns the result to the public presenter field.
 */
package ru.sytetor.android.presentation.technical;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class TechnicalSupportFragment$$PresentersBinder extends PresenterBinder<TechnicalSupportFragment> {
    public TechnicalSupportFragment$$PresentersBinder() {
    }

    public List<PresenterField<? super TechnicalSupportFragment>> getPresenterFields() {
        ArrayList presenters = new ArrayList(1);
        presenters.add(new PresenterBinding());

        return presenters;
    }

    public class PresenterBinding extends PresenterField<TechnicalSupportFragment> {
        public PresenterBinding() {
            // These arguments identify the field and its presenter class to Moxy.
            super("presenter", null, TechicalPresenter.class);
        }

        public void bind(TechnicalSupportFragment target, MvpPresenter presenter) {
            // The cast fails if Moxy hands over a presenter of another class.
            target.presenter = (TechicalPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(TechnicalSupportFragment target) {
            return target.providePresenter();
        }
    }
}
