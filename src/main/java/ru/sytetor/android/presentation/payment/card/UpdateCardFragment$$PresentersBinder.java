package ru.sytetor.android.presentation.payment.card;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Tells Moxy which fragment field receives the presenter. There is one field, "presenter".
 */
public class UpdateCardFragment$$PresentersBinder extends PresenterBinder<UpdateCardFragment> {

    @Override
    public List<PresenterField<? super UpdateCardFragment>> getPresenterFields() {
        List<PresenterField<? super UpdateCardFragment>> presenters = new ArrayList<>(1);
        presenters.add(new $$PresentersBinder$PresenterFieldBinding());
        return presenters;
    }

    public class $$PresentersBinder$PresenterFieldBinding extends PresenterField<UpdateCardFragment> {
        public $$PresentersBinder$PresenterFieldBinding() {
            super("presenter", null, CardPresenter.class);
        }

        @Override
        public void bind(UpdateCardFragment target, MvpPresenter presenter) {
            // Writes straight into the fragment field, which therefore has to stay public and
            // non-final.
            target.presenter = (CardPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(UpdateCardFragment target) {
            return target.providePresenter();
        }
    }

}
