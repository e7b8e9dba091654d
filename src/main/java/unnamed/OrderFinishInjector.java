/*
 * Sets the fragment's presenter field to the given presenter by plain assignment, with no checks
 * on either argument.
 */
package unnamed;

import ru.sytetor.android.presentation.orderfinish.OrderFinishFragment;
import ru.sytetor.android.presentation.orderfinish.OrderFinishPresenter;

public final class OrderFinishInjector {
    
    public static void injectPresenter(OrderFinishFragment fragment, OrderFinishPresenter presenter) {
        fragment.presenter = presenter;
    }
}
