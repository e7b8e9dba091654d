/*
 * Sets a ReadAgreementsFragment's presenter field directly, so injection code can fill it without
 * a constructor or setter.
 */
package unnamed;

import ru.sytetor.android.presentation.terms.documents.ReadAgreementsFragment;
import ru.sytetor.android.presentation.terms.documents.ReadAgreementsPresenter;

public final class ReadAgreementsFragmentMembersInjector {
    public static void injectPresenter(ReadAgreementsFragment instance, ReadAgreementsPresenter presenter) {
        instance.presenter = presenter;
   }
}
