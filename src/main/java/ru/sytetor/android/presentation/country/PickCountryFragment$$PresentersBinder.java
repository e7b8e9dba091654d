/*
 * Tells Moxy how to supply and inject PickCountryFragment's presenter: a single PresenterField
 * gets the instance from the fragment's createPresenter, and bind assigns it to the fragment's
 * public presenter field.
 */
package ru.sytetor.android.presentation.country;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PickCountryFragment$$PresentersBinder extends PresenterBinder<PickCountryFragment> {

    @Override
    public List<PresenterField<? super PickCountryFragment>> getPresenterFields() {
        List presenterBinders = new ArrayList(1);
        presenterBinders.add(new PresenterFieldBinder());
        return presenterBinders;
    }

    public class PresenterFieldBinder extends PresenterField<PickCountryFragment> {

        public PresenterFieldBinder() {
            super("presenter", null, PickCountryFragmentPresenter.class);
        }

        @Override
        public void bind(PickCountryFragment target, MvpPresenter presenter) {
            // Moxy calls bind with the instance it keeps under this tag, so the cast assumes that
            // instance is a PickCountryFragmentPresenter.
            target.presenter = (PickCountryFragmentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PickCountryFragment target) {
            return target.createPresenter();
        }
    }
}
