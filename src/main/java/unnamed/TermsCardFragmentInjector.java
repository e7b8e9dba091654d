/*
 * Member-injection helper that writes the given presenter straight into a TermsCardFragment's
 * presenter field.
 */
package unnamed;

import ru.sytetor.android.presentation.terms.card.TermsCardFragment;
import ru.sytetor.android.presentation.terms.card.TermsCardPresenter;

public final class TermsCardFragmentInjector {

  public static void injectPresenter(TermsCardFragment instance, TermsCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
