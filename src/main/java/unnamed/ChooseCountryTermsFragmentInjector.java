/*
 * Stores the given presenter straight into the fragment's presenter field; the static method keeps
 * no state and checks nothing.
 */
package unnamed;

import ru.sytetor.android.presentation.terms.countries.ChooseCountryTermsFragment;
import ru.sytetor.android.presentation.terms.countries.ChooseCountryTermsPresenter;

public final class ChooseCountryTermsFragmentInjector {
    public static void injectPresenter(ChooseCountryTermsFragment chooseCountryTermsFragment, ChooseCountryTermsPresenter chooseCountryTermsPresenter) {
        chooseCountryTermsFragment.presenter = chooseCountryTermsPresenter;
    }
}
