/*
 * Moxy view state for the profile screen. Each call goes through command under its method name.
 */
package unnamed

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.sytetor.android.presentation.profile.ProfileView

/** Moxy view state for ProfileView, with the strategies that ProfileView declares. */
class ProfileViewState : CommandViewState<ProfileView>(), ProfileView {
    /**
     * AddToEndSingleStrategy keeps only the latest call of each name for a view that attaches
     * later, so the loading flag, name, phone, email and hidden password entry are replayed.
     */
    override fun setLoading(loading: Boolean) =
        command("setLoading", AddToEndSingleStrategy::class.java) { it.setLoading(loading) }

    /**
     * OneExecutionStateStrategy runs the command once, on the attached view or the next one to
     * attach, so an error or rate dialog is not shown again after recreation.
     */
    override fun showError(s: String?, i: Int?) =
        command("showError", OneExecutionStateStrategy::class.java) { it.showError(s, i) }

    override fun showProfile(name: String?) =
        command("showProfile", AddToEndSingleStrategy::class.java) { it.showProfile(name) }

    override fun setPhone(phone: String) =
        command("setPhone", AddToEndSingleStrategy::class.java) { it.setPhone(phone) }

    override fun setEmail(email: String) =
        command("setEmail", AddToEndSingleStrategy::class.java) { it.setEmail(email) }

    override fun showRateAppDialog() =
        command("showRateAppDialog", OneExecutionStateStrategy::class.java) { it.showRateAppDialog() }

    override fun hideChangePasswordForNewSignIn() =
        command("hideChangePasswordForNewSignIn", AddToEndSingleStrategy::class.java) { it.hideChangePasswordForNewSignIn() }
}
