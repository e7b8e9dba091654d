/*
 * Dagger Android injector type for ActivateSubscriptionFragmentV2.
 */
package unnamed;

import dagger.android.AndroidInjector;

import ru.sytetor.android.presentation.subscription.inapp.activate_v2.ActivateSubscriptionFragmentV2;

public interface ActivateSubscriptionFragmentInjector extends AndroidInjector<ActivateSubscriptionFragmentV2> {

    /**
     * Factory that creates an injector for a given fragment instance.
     */
    interface Builder extends AndroidInjector.Factory<ActivateSubscriptionFragmentV2> {
    }
}
