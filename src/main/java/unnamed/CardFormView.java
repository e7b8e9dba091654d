package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

/** The card form's states that CardPresenter shows on its screens (the card entry screen and sheet). */
public interface CardFormView extends MvpView {
    @Skip
    void showLoading(boolean loading);

    @Skip
    default void showExpirationDefault() {
    }

    @Skip
    default void showFormCompleted() {
    }
}
