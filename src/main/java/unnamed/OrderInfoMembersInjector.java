/*
 * Dagger members injector for OrderInfoFragment. injectMembers asks the provider for a presenter
 * on every call and writes it straight into the fragment's presenter field through the static
 * injectPresenter helper, which can also be called on its own.
 */
package unnamed;

import javax.inject.Provider;

import dagger.MembersInjector;
import ru.sytetor.android.presentation.profile.history.info.OrderInfoFragment;
import ru.sytetor.android.presentation.profile.history.info.OrderInfoPresenter;

public final class OrderInfoMembersInjector implements MembersInjector<OrderInfoFragment> {
    private final Provider<OrderInfoPresenter> presenterProvider;

    public OrderInfoMembersInjector(Provider<OrderInfoPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(OrderInfoFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(OrderInfoFragment orderInfoFragment, OrderInfoPresenter presenter) {
        orderInfoFragment.presenter = presenter;
    }
}
