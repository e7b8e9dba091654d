package unnamed

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.sytetor.android.presentation.map.viewpager.card.MapItemCardView

/** MapItemCardPresenter's view state: errors reach only an attached card, the last message is kept. */
class MapItemCardViewState : CommandViewState<MapItemCardView>(), MapItemCardView {
    override fun showError(error: String?, code: Int?) =
        command("showError", SkipStrategy::class.java) { it.showError(error, code) }

    override fun showMessage(message: String?, code: Int?, tag: String?) =
        command("showMessage", AddToEndSingleStrategy::class.java) { it.showMessage(message, code, tag) }
}
