/*
 * Tells Moxy that PaymentsSettingsFragment has one presenter field and how to fill it. The single
 * binding obtains the instance from the fragment's providePresenter and writes it back into the
 * public presenter field.
 */
package ru.sytetor.android.presentation.modal.payment;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PaymentsSettingsFragment$$PresentersBinder extends PresenterBinder<PaymentsSettingsFragment> {

    @Override
    public List<PresenterField<? super PaymentsSettingsFragment>> getPresenterFields() {
        // Capacity 1 matches the single presenter field that is registered.
        List<PresenterField<? super PaymentsSettingsFragment>> presenters = new ArrayList<>(1);
        presenters.add(new $$PresentersBinder$PresenterFieldBinding());
        return presenters;
    }

    public class $$PresentersBinder$PresenterFieldBinding extends PresenterField<PaymentsSettingsFragment> {
        public $$PresentersBinder$PresenterFieldBinding() {
            super("presenter", null, PaymentsSettingsPresenter.class);
        }

        @Override
        public void bind(PaymentsSettingsFragment target, MvpPresenter presenter) {
            // The cast assumes providePresenter returned a PaymentsSettingsPresenter; any other
            // presenter type throws ClassCastException here.
            target.presenter = (PaymentsSettingsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PaymentsSettingsFragment target) {
            // Moxy gets the instance from the fragment's @ProvidePresenter method and does not
            // construct one itself.
            return target.providePresenter();
        }
    }

}
