/*
 * Dagger members injector that fills the presenter and utils fields of a SuccessFinishFragment.
 * injectMembers reads one value from each provider and hands it to the matching static inject
 * method.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.sytetor.android.presentation.orderfinish.SuccessFinishFragment;
import ru.sytetor.android.presentation.orderfinish.SuccessFinishPresenter;

public final class SuccessFinishFragmentMembersInjector implements MembersInjector<SuccessFinishFragment> {
  private final Provider<SuccessFinishPresenter> presenterProvider;
  private final Provider<AppUtils> utilsProvider;

  public SuccessFinishFragmentMembersInjector(Provider<SuccessFinishPresenter> presenterProvider, Provider<AppUtils> utilsProvider) {
    this.presenterProvider = presenterProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public void injectMembers(SuccessFinishFragment instance) {
    // The presenter is injected first and utils second, and each provider is read once per
    // injected fragment.
    injectPresenter(instance, presenterProvider.get());
    injectUtils(instance, utilsProvider.get());
  }

  public static void injectPresenter(SuccessFinishFragment instance, SuccessFinishPresenter presenter) {
    // These are direct field writes, so both fragment fields must not be private.
    instance.presenter = presenter;
  }

  public static void injectUtils(SuccessFinishFragment instance, AppUtils utils) {
    instance.utils = utils;
  }
}
