/*
 * Assigns the given presenter straight into the support dialog fragment's presenter field,
 * replacing any presenter already set.
 */
package unnamed;

import ru.sytetor.android.presentation.support.SupportBottomDialogFragment;
import ru.sytetor.android.presentation.support.SupportPresenter;

public final class SupportPresenterInjector {
    public static void injectPresenter(SupportBottomDialogFragment supportBottomDialogFragment, SupportPresenter supportPresenter) {
        supportBottomDialogFragment.presenter = supportPresenter;
    }
}
