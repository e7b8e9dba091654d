package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/** Rate the rent that was just paid (ReviewFragment). */
class RentReviewScreen(private val isFromMap: Boolean) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment =
        factory.instantiateByName(
            "ru.sytetor.android.presentation.review.ReviewFragment",
            bundleOf("isFromMap" to isFromMap),
        )
}
