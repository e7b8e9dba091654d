package unnamed;

/**
 * Dagger Android injector for CountrySelectionDialog2. The nested builder interface creates it.
 */
public interface ActivityInjectorComponent extends dagger.android.a<CountrySelectionDialog2> {
    public static interface ActivityInjectorBuilder extends dagger.android.a.a_2<CountrySelectionDialog2> {
    }
}
