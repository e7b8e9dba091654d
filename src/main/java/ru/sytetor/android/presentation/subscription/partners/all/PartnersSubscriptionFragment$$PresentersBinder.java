/*
 * Links the fragment's presenter field to Moxy. getPresenterFields lists a single field binding.
 * Moxy uses that binding to get the presenter through the fragment and then writes it into the
 * field.
 */
package ru.sytetor.android.presentation.subscription.partners.all;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PartnersSubscriptionFragment$$PresentersBinder extends PresenterBinder<PartnersSubscriptionFragment> {
    @Override
    public List<PresenterField<? super PartnersSubscriptionFragment>> getPresenterFields() {
        List<PresenterField<? super PartnersSubscriptionFragment>> list = new ArrayList<>(1);
        list.add(new PresenterFieldBinding());

        return list;
    }

    public class PresenterFieldBinding extends PresenterField<PartnersSubscriptionFragment> {
        public PresenterFieldBinding() {
            // Field name presenter, a null second argument, and the presenter class the field must
            // hold.
            super("presenter", null, PartnersSubscriptionPresenter.class);
        }

        @Override
        public void bind(PartnersSubscriptionFragment presentersContainer, MvpPresenter presenter) {
            // A presenter of any other class fails this cast with ClassCastException.
            presentersContainer.presenter = (PartnersSubscriptionPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PartnersSubscriptionFragment presentersContainer) {
            return presentersContainer.providePresenter();
        }
    }
}
