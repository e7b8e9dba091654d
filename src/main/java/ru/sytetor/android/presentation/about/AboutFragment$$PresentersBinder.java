/*
 * Tells Moxy how to create and inject the one presenter of AboutFragment. getPresenterFields
 * returns a single field descriptor: its providePresenter asks the fragment for an instance, and
 * its bind writes that instance into the fragment's presenter field.
 */
package ru.sytetor.android.presentation.about;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class AboutFragment$$PresentersBinder extends PresenterBinder<AboutFragment> {

    public class AboutFragmentPresenterField extends PresenterField<AboutFragment> {
        public AboutFragmentPresenterField() {
            super("presenter", null, AboutPresenter.class);
        }

        @Override
        public void bind(AboutFragment target, MvpPresenter presenter) {
            // The cast relies on the stored presenter being an AboutPresenter, which matches the
            // class registered in the constructor above.
            target.presenter = (AboutPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AboutFragment target) {
            return target.createPresenter();
        }
    }

    @Override
    public List<PresenterField<? super AboutFragment>> getPresenterFields() {
        List<PresenterField<? super AboutFragment>> list = new ArrayList<>(1);

        list.add(new AboutFragmentPresenterField());

        return list;
    }
}
