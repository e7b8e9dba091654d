/*
 * Dagger AndroidInjector contract for CountrySelectionDialog2, with a nested factory type that
 * creates it.
 */
package unnamed;

public interface ActivityInjectorComponent extends dagger.android.AndroidInjector<CountrySelectionDialog2> {
    public static interface ActivityInjectorBuilder extends dagger.android.AndroidInjector.Factory<CountrySelectionDialog2> {
    }
}
