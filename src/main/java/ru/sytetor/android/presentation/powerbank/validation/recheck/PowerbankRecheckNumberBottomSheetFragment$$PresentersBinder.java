package ru.sytetor.android.presentation.powerbank.validation.recheck;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Moxy binder. It lists the presenter fields of PowerbankRecheckNumberBottomSheetFragment so Moxy can create each presenter
 * and assign it.
 */
public class PowerbankRecheckNumberBottomSheetFragment$$PresentersBinder extends PresenterBinder<PowerbankRecheckNumberBottomSheetFragment> {

    public class PowerbankRecheckNumberBottomSheetFragmentPresenterField extends PresenterField<PowerbankRecheckNumberBottomSheetFragment> {
        public PowerbankRecheckNumberBottomSheetFragmentPresenterField() {
            super("presenter", null, PowerbankRecheckNumberBottomSheetPresenter.class);
        }

        @Override
        public void bind(PowerbankRecheckNumberBottomSheetFragment target, MvpPresenter presenter) {
            // Writes the field directly, so PowerbankRecheckNumberBottomSheetFragment.presenter must stay non-private.
            target.presenter = (PowerbankRecheckNumberBottomSheetPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PowerbankRecheckNumberBottomSheetFragment target) {
            // Creation goes through the @ProvidePresenter method, not a default constructor.
            return target.providePresenter();
        }
    }

    @Override
    public List<PresenterField<? super PowerbankRecheckNumberBottomSheetFragment>> getPresenterFields() {
        // The capacity of 1 matches the single presenter field.
        List<PresenterField<? super PowerbankRecheckNumberBottomSheetFragment>> list = new ArrayList<>(1);

        list.add(new PowerbankRecheckNumberBottomSheetFragmentPresenterField());

        return list;
    }
}
