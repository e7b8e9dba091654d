/*
 * Dagger injector type for VerificationFragment, with a matching Builder factory interface.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface FragmentInjectorProvider
extends AndroidInjector<VerificationFragment> {
    interface Builder
    extends AndroidInjector.Factory<VerificationFragment> {
    }
}
