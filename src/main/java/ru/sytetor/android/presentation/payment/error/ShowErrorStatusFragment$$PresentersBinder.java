package ru.sytetor.android.presentation.payment.error;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Moxy binder. It lists the presenter fields of ShowErrorStatusFragment so Moxy can create each presenter
 * and assign it.
 */
public class ShowErrorStatusFragment$$PresentersBinder extends PresenterBinder<ShowErrorStatusFragment> {

    public class ShowErrorStatusFragmentPresenterField extends PresenterField<ShowErrorStatusFragment> {
        public ShowErrorStatusFragmentPresenterField() {
            super("presenter", null, ErrorStatusPresenter.class);
        }

        @Override
        public void bind(ShowErrorStatusFragment target, MvpPresenter presenter) {
            // Writes the field directly, so ShowErrorStatusFragment.presenter must stay non-private.
            target.presenter = (ErrorStatusPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ShowErrorStatusFragment target) {
            // Creation goes through the @ProvidePresenter method, not a default constructor.
            return target.providePresenter();
        }
    }

    @Override
    public List<PresenterField<? super ShowErrorStatusFragment>> getPresenterFields() {
        // The capacity of 1 matches the single presenter field.
        List<PresenterField<? super ShowErrorStatusFragment>> list = new ArrayList<>(1);

        list.add(new ShowErrorStatusFragmentPresenterField());

        return list;
    }
}
