package ru.sytetor.android.presentation.payment.takebank;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Moxy binder. It lists the presenter fields of TakePowerBankFragment so Moxy can create each presenter
 * and assign it.
 */
public class TakePowerBankFragment$$PresentersBinder extends PresenterBinder<TakePowerBankFragment> {

    public class TakePowerBankFragmentPresenterField extends PresenterField<TakePowerBankFragment> {
        public TakePowerBankFragmentPresenterField() {
            super("presenter", null, TakePowerBankPresenter.class);
        }

        @Override
        public void bind(TakePowerBankFragment target, MvpPresenter presenter) {
            // Writes the field directly, so TakePowerBankFragment.presenter must stay non-private.
            target.presenter = (TakePowerBankPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TakePowerBankFragment target) {
            // Creation goes through the @ProvidePresenter method, not a default constructor.
            return target.providePresenter();
        }
    }

    @Override
    public List<PresenterField<? super TakePowerBankFragment>> getPresenterFields() {
        // The capacity of 1 matches the single presenter field.
        List<PresenterField<? super TakePowerBankFragment>> list = new ArrayList<>(1);

        list.add(new TakePowerBankFragmentPresenterField());

        return list;
    }
}
