/*
 * Lets Moxy inject the fragment's presenter. getPresenterFields returns one field binding. That
 * binding asks the fragment to provide a presenter, then writes the instance Moxy hands back into
 * the fragment's presenter field.
 */
package ru.sytetor.android.presentation.payment.bankcard.progress;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class BankCardProgressBottomSheetFragment$$PresentersBinder extends PresenterBinder<BankCardProgressBottomSheetFragment> {

    @Override
    public List<PresenterField<? super BankCardProgressBottomSheetFragment>> getPresenterFields() {
        // Capacity 1 matches the single @InjectPresenter field on the fragment.
        List<PresenterField<? super BankCardProgressBottomSheetFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterFieldBinding());
        return presenters;
    }

    public class PresenterFieldBinding extends PresenterField<BankCardProgressBottomSheetFragment> {
        public PresenterFieldBinding() {
            super("presenter", null, BankCardProgressPresenter.class);
        }

        @Override
        public void bind(BankCardProgressBottomSheetFragment target, MvpPresenter presenter) {
            // The cast holds because this binding registers BankCardProgressPresenter.class as the
            // presenter type.
            target.presenter = (BankCardProgressPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BankCardProgressBottomSheetFragment target) {
            // Delegates to the fragment's @ProvidePresenter method, which throws while the
            // presenter field is still unset.
            return target.providePresenter();
        }
    }
}
