package ru.sytetor.android.presentation.payment.error;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Moxy binder. It lists the presenter fields of FailedPaymentFragment so Moxy can create each presenter
 * and assign it.
 */
public class FailedPaymentFragment$$PresentersBinder extends PresenterBinder<FailedPaymentFragment> {

    public class FailedPaymentFragmentPresenterField extends PresenterField<FailedPaymentFragment> {
        public FailedPaymentFragmentPresenterField() {
            super("presenter", null, FailedPaymentPresenter.class);
        }

        @Override
        public void bind(FailedPaymentFragment target, MvpPresenter presenter) {
            // Writes the field directly, so FailedPaymentFragment.presenter must stay non-private.
            target.presenter = (FailedPaymentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FailedPaymentFragment target) {
            // Creation goes through the @ProvidePresenter method, not a default constructor.
            return target.providePresenter();
        }
    }

    @Override
    public List<PresenterField<? super FailedPaymentFragment>> getPresenterFields() {
        // The capacity of 1 matches the single presenter field.
        List<PresenterField<? super FailedPaymentFragment>> list = new ArrayList<>(1);

        list.add(new FailedPaymentFragmentPresenterField());

        return list;
    }
}
