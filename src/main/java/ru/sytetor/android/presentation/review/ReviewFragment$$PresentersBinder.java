/*
 * A Moxy binder for ReviewFragment's presenter. Its single PresenterBinding names the field
 * "presenter" and gets an instance from the fragment's providePresenter. It then writes that
 * instance back into the field in bind.
 */
package ru.sytetor.android.presentation.review;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ReviewFragment$$PresentersBinder extends PresenterBinder<ReviewFragment> {

    public class PresenterBinding extends PresenterField<ReviewFragment> {
        public PresenterBinding() {
            super("presenter", null, ReviewPresenter.class);
        }

        @Override
        public void bind(ReviewFragment reviewFragment, MvpPresenter mvpPresenter) {
            reviewFragment.presenter = (ReviewPresenter) mvpPresenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ReviewFragment reviewFragment) {
            return reviewFragment.providePresenter();
        }
    }

    @Override
    public List<PresenterField<? super ReviewFragment>> getPresenterFields() {
        // There is exactly one entry because ReviewFragment declares one @InjectPresenter field.
        List list = new ArrayList<>(1);
        list.add(new PresenterBinding());
        return list;
    }
}
