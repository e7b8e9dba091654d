package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

/** A list of sections, each a header and its text (the FAQ). */
interface ListView : MvpView {
    @Skip
    fun initAdapter(result: List<FormattedSection>?)
}
