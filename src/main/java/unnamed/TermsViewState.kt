package unnamed

import moxy.MvpView
import moxy.viewstate.MvpViewState

/** Moxy view state for the user agreement row (TermsFragment), whose view has no calls of its own. */
class TermsViewState : MvpViewState<MvpView>(), MvpView
