package unnamed

import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.sytetor.android.presentation.documents.DocumentsView

/**
 * DocumentsPresenter's view state: the latest progress and each document's latest title (by its key) are kept
 * for a view attached later, by tag (all commands here share one class); errors reach only an attached view.
 */
class DocumentsViewState : CommandViewState<DocumentsView>(), DocumentsView {
    override fun showProgress(show: Boolean) =
        command("showProgress", AddToEndSingleTagStrategy::class.java) { it.showProgress(show) }

    override fun showError(message: String?, code: Int?) =
        command("showError", SkipStrategy::class.java) { it.showError(message, code) }

    override fun showDocumentLinks(pair: Pair<String, String>) =
        command("showDocumentLinks" + pair.first, AddToEndSingleTagStrategy::class.java) { it.showDocumentLinks(pair) }

    override fun showErrorApi(message: String?, code: Int?) =
        command("showErrorApi", SkipStrategy::class.java) { it.showErrorApi(message, code) }
}
