/*
 * Declares a Dagger Android injector for BonusEditFragment, plus a nested factory type that builds
 * it.
 */
package unnamed;

import dagger.android.AndroidInjector;

import ru.sytetor.android.presentation.bonus.edit.BonusEditFragment;

public interface BonusEditComponent extends AndroidInjector<BonusEditFragment> {

    interface Builder extends AndroidInjector.Factory<BonusEditFragment> {
    }
}
