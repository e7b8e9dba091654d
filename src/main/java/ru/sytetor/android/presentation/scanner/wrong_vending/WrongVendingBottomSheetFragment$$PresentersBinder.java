package ru.sytetor.android.presentation.scanner.wrong_vending;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Moxy binder. It lists the presenter fields of WrongVendingBottomSheetFragment so Moxy can create each presenter
 * and assign it.
 */
public class WrongVendingBottomSheetFragment$$PresentersBinder extends PresenterBinder<WrongVendingBottomSheetFragment> {

    public class WrongVendingBottomSheetFragmentPresenterField extends PresenterField<WrongVendingBottomSheetFragment> {
        public WrongVendingBottomSheetFragmentPresenterField() {
            super("presenter", null, WrongVendingPresenter.class);
        }

        @Override
        public void bind(WrongVendingBottomSheetFragment target, MvpPresenter presenter) {
            // Writes the field directly, so WrongVendingBottomSheetFragment.presenter must stay non-private.
            target.presenter = (WrongVendingPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WrongVendingBottomSheetFragment target) {
            // Creation goes through the @ProvidePresenter method, not a default constructor.
            return target.providePresenter();
        }
    }

    @Override
    public List<PresenterField<? super WrongVendingBottomSheetFragment>> getPresenterFields() {
        // The capacity of 1 matches the single presenter field.
        List<PresenterField<? super WrongVendingBottomSheetFragment>> list = new ArrayList<>(1);

        list.add(new WrongVendingBottomSheetFragmentPresenterField());

        return list;
    }
}
