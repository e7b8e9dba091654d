/*
 * Dagger Android injector for RentDetailedBottomSheetFragment, paired with a nested
 * AndroidInjector factory interface.
 */
package unnamed;

public interface FragmentSubcomponent extends dagger.android.AndroidInjector<RentDetailedBottomSheetFragment> {
    interface FragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<RentDetailedBottomSheetFragment> {
    }
}
