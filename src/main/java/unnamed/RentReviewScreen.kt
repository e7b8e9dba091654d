/*
 * Each createFragment builds a new ReviewFragment whose arguments hold isFromMap under the key
 * "isFromMap"; the factory passed in is not used.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.review.ReviewFragment

/** Rate the rent that was just paid (ReviewFragment). */
class RentReviewScreen(private val isFromMap: Boolean) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment =
        ReviewFragment().apply { arguments = bundleOf("isFromMap" to isFromMap) }
}
