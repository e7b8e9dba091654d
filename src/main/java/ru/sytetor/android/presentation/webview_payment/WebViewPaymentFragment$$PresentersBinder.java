package ru.sytetor.android.presentation.webview_payment;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Tells Moxy which fragment field receives the presenter. There is one field, "presenter".
 */
public class WebViewPaymentFragment$$PresentersBinder extends PresenterBinder<WebViewPaymentFragment> {

    @Override
    public List<PresenterField<? super WebViewPaymentFragment>> getPresenterFields() {
        List<PresenterField<? super WebViewPaymentFragment>> presenters = new ArrayList<>(1);
        presenters.add(new $$PresentersBinder$PresenterFieldBinding());
        return presenters;
    }

    public class $$PresentersBinder$PresenterFieldBinding extends PresenterField<WebViewPaymentFragment> {
        public $$PresentersBinder$PresenterFieldBinding() {
            super("presenter", null, WebviewPaymentPresenter.class);
        }

        @Override
        public void bind(WebViewPaymentFragment target, MvpPresenter presenter) {
            // Writes straight into the fragment field, which therefore has to stay public and
            // non-final.
            target.presenter = (WebviewPaymentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WebViewPaymentFragment target) {
            return target.createPresenter();
        }
    }

}
