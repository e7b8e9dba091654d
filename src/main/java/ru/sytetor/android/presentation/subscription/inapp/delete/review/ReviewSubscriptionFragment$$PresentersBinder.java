/*
 * Tells Moxy how to inject the fragment's single presenter field. It declares one PresenterField
 * whose factory asks the fragment for a presenter and whose bind step casts the stored presenter
 * and writes it into the fragment's public field.
 */
package ru.sytetor.android.presentation.subscription.inapp.delete.review;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ReviewSubscriptionFragment$$PresentersBinder extends PresenterBinder<ReviewSubscriptionFragment> {

    public class ReviewPresenterField extends PresenterField<ReviewSubscriptionFragment> {
        public ReviewPresenterField() {
            // Arguments are the tag "presenter", no explicit presenter id, and the presenter class
            // used for lookup.
            super("presenter", null, ReviewSubscriptionPresenter.class);
        }

        @Override
        public void bind(ReviewSubscriptionFragment reviewSubscriptionFragment, MvpPresenter mvpPresenter) {
            // The cast assumes the store holds a ReviewSubscriptionPresenter for this field.
            reviewSubscriptionFragment.presenter = (ReviewSubscriptionPresenter) mvpPresenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ReviewSubscriptionFragment reviewSubscriptionFragment) {
            return reviewSubscriptionFragment.providePresenter();
        }
    }

    @Override
    public List<PresenterField<? super ReviewSubscriptionFragment>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        // The list size of one matches the fragment's single @InjectPresenter field.
        arrayList.add(new ReviewPresenterField());
        return arrayList;
    }
}
