/*
 * Dagger Android injector type for OrderInfoFragment, with a nested factory that creates its
 * injector.
 */
package unnamed;

import dagger.android.AndroidInjector;

import ru.sytetor.android.presentation.profile.history.info.OrderInfoFragment;

public interface OrderInfoFragmentInjector extends AndroidInjector<OrderInfoFragment> {

    interface Builder extends AndroidInjector.Factory<OrderInfoFragment> {
    }
}
