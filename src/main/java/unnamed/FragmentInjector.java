package unnamed;

import androidx.lifecycle.ViewModelProvider;

/** Sets the fields that the base sheet (BaseBindingBottomSheet) injects, for the sheets' MembersInjectors. */
public final class FragmentInjector {
    private FragmentInjector() {
    }

    public static void injectViewModelFactory(BaseBindingBottomSheet<?, ?, ?, ?> instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
