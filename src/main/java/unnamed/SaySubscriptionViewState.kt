/*
 * Each view call becomes a named command under Moxy's SkipStrategy, so only views attached at that
 * moment get it. A view that attaches later never replays a close or an error.
 */
package unnamed

import moxy.viewstate.strategy.SkipStrategy
import ru.sytetor.android.presentation.subscription.inapp.delete.dialog.SaySubscriptionView

/** Moxy view state of SaySubscriptionView, with the strategies its methods declare. */
class SaySubscriptionViewState : CommandViewState<SaySubscriptionView>(), SaySubscriptionView {
    private val skip = SkipStrategy::class.java

    override fun close() = command("close", skip) { it.close() }

    override fun setLoading(z: Boolean) = command("setLoading", skip) { it.setLoading(z) }

    override fun showErrorApi(message: String?, code: Int?) = command("showErrorApi", skip) { it.showErrorApi(message, code) }
}
