package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.subscription.inapp.delete.DeleteInfoFragment

/**
 * The subscription is cancelled (DeleteInfoFragment): until when it stays, or which trial ends; then
 * the reasons, or the plans again.
 */
class DeleteInfoScreen(
    private val showTrialMessage: Boolean,
    private val subscriptionTitle: String?,
    private val activeUntil: String?
) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment =
        DeleteInfoFragment.newInstance(showTrialMessage, subscriptionTitle, activeUntil)
}
