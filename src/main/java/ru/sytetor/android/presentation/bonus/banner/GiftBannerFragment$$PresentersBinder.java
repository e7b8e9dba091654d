/*
 * Connects GiftBannerFragment to Moxy's presenter machinery. getPresenterFields returns a single
 * PresenterFieldBinding for the presenterGift field. Its providePresenter asks the fragment's
 * createPresenter for an instance, and its bind writes the presenter back into that field.
 */
package ru.sytetor.android.presentation.bonus.banner;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class GiftBannerFragment$$PresentersBinder extends PresenterBinder<GiftBannerFragment> {
    public class PresenterFieldBinding extends PresenterField<GiftBannerFragment> {
        public PresenterFieldBinding() {
            super("presenterGift", null, GiftBannerPresenter.class);
        }

        @Override
        public void bind(GiftBannerFragment giftBannerFragment, MvpPresenter mvpPresenter) {
            // This writes straight into the field, so presenterGift has to stay accessible from
            // this package.
            giftBannerFragment.presenterGift = (GiftBannerPresenter) mvpPresenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GiftBannerFragment giftBannerFragment) {
            return giftBannerFragment.createPresenter();
        }
    }

    @Override
    public List<PresenterField<? super GiftBannerFragment>> getPresenterFields() {
        List<PresenterField<? super GiftBannerFragment>> list = new ArrayList<>(1);
        list.add(new PresenterFieldBinding());
        return list;
    }
}
