/*
 * Dagger Android injector for FailedPaymentFragment, with a nested builder interface that serves
 * as its AndroidInjector factory.
 */
package unnamed;

import ru.sytetor.android.presentation.payment.error.FailedPaymentFragment;

public interface FailedPaymentFragmentSubcomponent extends dagger.android.AndroidInjector<FailedPaymentFragment> {
    interface FailedPaymentFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<FailedPaymentFragment> {
    }
}
