/*
 * Adapts the generated binding's bind call to the View-to-binding function type that
 * AddCardWebViewFragment passes to MviFragment.
 */
package unnamed

import android.view.View
import ru.sytetor.android.databinding.FragmentAddCardWebViewBinding

internal object FragmentAddCardWebViewBindingFactory : (
    View,
) -> FragmentAddCardWebViewBinding {
    override fun invoke(view: View): FragmentAddCardWebViewBinding = FragmentAddCardWebViewBinding.bind(view)
}
