package unnamed

import moxy.MvpView
import moxy.viewstate.MvpViewState

/** Moxy view state for the subscription-activated screen, whose view has no calls of its own. */
class SuccessSubscribeViewState : MvpViewState<MvpView>(), MvpView
