package unnamed;

import moxy.viewstate.strategy.alias.Skip;

/**
 * A screen that can open the support sheet (BaseSupportPresenter.updateView).
 */
public interface SupportView extends ApiErrorView {
    @Skip
    void showSupport();
}
