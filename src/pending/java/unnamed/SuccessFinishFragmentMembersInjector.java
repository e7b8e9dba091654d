package unnamed;

import dagger.MembersInjector;
import ru.sytetor.android.presentation.orderfinish.SuccessFinishFragment;
import ru.sytetor.android.presentation.orderfinish.SuccessFinishPresenter;

/**
 * The static setters assign the presenter and utils fields directly. Neither is null-checked, so a
 * null is stored as is.
 */
public final class SuccessFinishFragmentMembersInjector implements MembersInjector<SuccessFinishFragment> {
  public static void injectPresenter(SuccessFinishFragment instance, SuccessFinishPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUtils(SuccessFinishFragment instance, AppUtils utils) {
    instance.utils = utils;
  }
}
