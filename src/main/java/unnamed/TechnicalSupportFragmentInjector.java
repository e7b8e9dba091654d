/*
 * Declares a Dagger AndroidInjector for TechnicalSupportFragment, with a nested factory interface
 * that creates such injectors.
 */
package unnamed;

import dagger.android.AndroidInjector;
import ru.sytetor.android.presentation.technical.TechnicalSupportFragment;

public interface TechnicalSupportFragmentInjector extends AndroidInjector<TechnicalSupportFragment> {
    interface Factory extends AndroidInjector.Factory<TechnicalSupportFragment> {
    }
}
