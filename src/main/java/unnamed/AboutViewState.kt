package unnamed

import moxy.MvpView
import moxy.viewstate.MvpViewState

/** Moxy view state for the About screen, whose view has no calls of its own. */
class AboutViewState : MvpViewState<MvpView>(), MvpView
