package unnamed;

/**
 * Dagger subcomponent that injects HistoryFragment. Builder is its factory.
 */
public interface HistoryFragmentSubcomponent extends dagger.android.AndroidInjector<HistoryFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<HistoryFragment> {
    }
}
