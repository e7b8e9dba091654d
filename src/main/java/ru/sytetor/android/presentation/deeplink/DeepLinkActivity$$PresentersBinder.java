/*
 * Tells Moxy how to fill DeepLinkActivity's presenter field. getPresenterFields returns a
 * one-element list whose descriptor gets a DeeplinkPresenter from the activity through
 * providePresenter and writes it into target.presenter through bind.
 */
package ru.sytetor.android.presentation.deeplink;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DeepLinkActivity$$PresentersBinder extends PresenterBinder<DeepLinkActivity> {

    public class DeepLinkPresenterField extends PresenterField<DeepLinkActivity> {
        public DeepLinkPresenterField() {
            // Names the activity field "presenter" and its DeeplinkPresenter type.
            super("presenter", null, DeeplinkPresenter.class);
        }

        @Override
        public void bind(DeepLinkActivity target, MvpPresenter presenter) {
            target.presenter = (DeeplinkPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DeepLinkActivity target) {
            // The activity's providePresenter returns its own presenter field through
            // getPresenter, which throws while that field is still null.
            return target.providePresenter();
        }
    }

    @Override
    public List<PresenterField<? super DeepLinkActivity>> getPresenterFields() {
        List<PresenterField<? super DeepLinkActivity>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new DeepLinkPresenterField());
        return presenterFields;
    }
}
