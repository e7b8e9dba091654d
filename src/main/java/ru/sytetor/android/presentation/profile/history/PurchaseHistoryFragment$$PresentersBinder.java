/*
 * Tells Moxy how to fill PurchaseHistoryFragment's @InjectPresenter field. The list holds one
 * PresenterField, which gets the presenter from the fragment and writes it back into the
 * fragment's public presenter field.
 */
package ru.sytetor.android.presentation.profile.history;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PurchaseHistoryFragment$$PresentersBinder extends PresenterBinder<PurchaseHistoryFragment> {
  @Override
  public List<PresenterField<? super PurchaseHistoryFragment>> getPresenterFields() {
    List<PresenterField<? super PurchaseHistoryFragment>> presenters = new ArrayList<PresenterField<? super PurchaseHistoryFragment>>(1);

    PresenterBinding presenterBinder = new PresenterBinding();
    presenters.add(presenterBinder);

    return presenters;
  }

  public class PresenterBinding extends PresenterField<PurchaseHistoryFragment> {
    public PresenterBinding() {
      // Registers the tag "presenter" and the presenter class; the second argument is passed as
      // null.
      super("presenter", null, PurchaseHistoryPresenter.class);
    }

    @Override
    public void bind(PurchaseHistoryFragment target, MvpPresenter presenter) {
      // The binder sits in another class, so it can write this field only because the field is
      // public.
      target.presenter = (PurchaseHistoryPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(PurchaseHistoryFragment target) {
      // Gets the instance from the fragment's @ProvidePresenter method.
      return target.providePresenter();
    }
  }
}
