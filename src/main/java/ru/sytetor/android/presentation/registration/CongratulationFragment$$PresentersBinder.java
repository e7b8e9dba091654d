/*
 * Tells Moxy how to fill CongratulationFragment's presenter field. getPresenterFields returns a
 * list holding one PresenterFieldBinding; its providePresenter asks the fragment's createPresenter
 * for an instance, and its bind stores that instance in the field.
 */
package ru.sytetor.android.presentation.registration;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CongratulationFragment$$PresentersBinder extends PresenterBinder<CongratulationFragment> {

    public class PresenterFieldBinding extends PresenterField<CongratulationFragment> {

        public PresenterFieldBinding() {
            super("presenter", null, CongratulationPresenter.class);
        }

        @Override
        public void bind(CongratulationFragment target, MvpPresenter presenter) {
            // Assigns the field directly, so CongratulationFragment.presenter must stay accessible
            // from this class; the cast requires a CongratulationPresenter.
            target.presenter = (CongratulationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CongratulationFragment target) {
            return target.createPresenter();
        }
    }

    @Override
    public List<PresenterField<? super CongratulationFragment>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterFieldBinding());
        return arrayList;
    }
}
