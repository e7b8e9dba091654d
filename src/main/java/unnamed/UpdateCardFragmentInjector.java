/*
 * Declares a Dagger AndroidInjector for UpdateCardFragment, plus a nested factory interface that
 * creates those injectors.
 */
package unnamed;

import dagger.android.AndroidInjector;
import ru.sytetor.android.presentation.payment.card.UpdateCardFragment;

public interface UpdateCardFragmentInjector extends AndroidInjector<UpdateCardFragment> {
    interface Factory extends AndroidInjector.Factory<UpdateCardFragment> {
    }
}
