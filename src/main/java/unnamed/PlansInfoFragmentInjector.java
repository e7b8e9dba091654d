/*
 * Declares the Dagger Android injector that supplies dependencies to
 * PlansInfoBottomDialogFragment, with a nested factory Dagger uses to create it.
 */
package unnamed;

import ru.sytetor.android.presentation.powerbank.plans.PlansInfoBottomDialogFragment;

/**
 * Dagger Android injector for {@link PlansInfoBottomDialogFragment}.
 */
public interface PlansInfoFragmentInjector extends dagger.android.AndroidInjector<PlansInfoBottomDialogFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<PlansInfoBottomDialogFragment> {
    }
}
