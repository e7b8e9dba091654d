/*
 * Tells the Moxy library how to fill SuccessFinishFragment's presenter field. getPresenterFields
 * returns one field binding, through which Moxy gets the presenter from the fragment's
 * providePresenter and then writes it back into the fragment's public presenter field.
 */
package ru.sytetor.android.presentation.orderfinish;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SuccessFinishFragment$$PresentersBinder extends PresenterBinder<SuccessFinishFragment> {

    public class PresenterFieldBinding extends PresenterField<SuccessFinishFragment> {
        public PresenterFieldBinding() {
            super("presenter", null, SuccessFinishPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(SuccessFinishFragment successFinishFragment) {
            // Returns the fragment's presenter field, so that field must already be set when Moxy
            // asks, or the fragment's getter throws.
            return successFinishFragment.providePresenter();
        }

        @Override
        public void bind(SuccessFinishFragment successFinishFragment, MvpPresenter mvpPresenter) {
            successFinishFragment.presenter = (SuccessFinishPresenter) mvpPresenter;
        }
    }

    @Override
    public List<PresenterField<? super SuccessFinishFragment>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterFieldBinding());
        return arrayList;
    }
}
