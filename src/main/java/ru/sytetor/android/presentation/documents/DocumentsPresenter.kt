/*
 * Loads document titles for the documents screen and handles its navigation. Each attachView
 * checks the network. With no network it shows an error; otherwise it requests static data for one
 * agreement key, or three on the sytetor flavors. Each result becomes a key-and-title pair for
 * showDocumentLinks. Errors go to ApiErrorHandler, which is bound to viewState once in
 * onFirstViewAttach. openDocument pushes a DocumentScreen, and onBackClick resets the router.
 */
package ru.sytetor.android.presentation.documents

import unnamed.ScreenNavigator
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import unnamed.NetworkHelper
import moxy.InjectViewState
import unnamed.StaticDataManager
import unnamed.AppVariant
import unnamed.AppUtils
import ru.sytetor.R
import ru.sytetor.android.network.response.StaticData
import ru.sytetor.android.presentation.base.BasePresenter
import unnamed.ResourceProvider
import unnamed.DocumentScreen
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ApiErrorHandler

@InjectViewState
class DocumentsPresenter(
    private val router: ScreenNavigator,
    private val staticDataManager: StaticDataManager,
    private val errorHandler: ApiErrorHandler,
    private val networkHelper: NetworkHelper,
    private val resourcesManager: ResourceProvider
) : BasePresenter<DocumentsView>() {

    override fun attachView(view: DocumentsView) {
        super.attachView(view)

        // The check runs on every attach, so each reattach starts a new load.
        if (networkHelper.isNetworkAvailable()) {
            // These keys match the rows DocumentsFragment makes visible for the same flavors.
            val list = if (AppUtils.getAppFlavor() == AppVariant.SYTETOR || AppUtils.getAppFlavor() == AppVariant.SYTETOR_APP_GALLERY) {
                arrayListOf(
                    DocumentType.AGREEMENT.key,
                    DocumentType.AGREEMENT_KAZ.key,
                    DocumentType.AGREEMENT_KGZ.key
                )
            } else {
                arrayListOf(DocumentType.AGREEMENT.key)
            }

            // flatMap may emit out of order, so each result is routed by its key. The first failed
            // load ends the stream, and later titles are not shown. doFinally hides progress on
            // completion, error or disposal, on the main thread like the view's other calls.
            Observable.fromIterable(list)
                .flatMap { fetchDocument(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onLoadingStarted(it) }
                .doFinally { onLoadingFinished() }
                .map { toDocumentPair(it) }
                .subscribeWithCallbacks(
                    onNext = { viewState.showDocumentLinks(it) },
                    onError = { errorHandler.handleError(it, null) }
                )
        } else {
            viewState.showError(resourcesManager.getString(R.string.error_network_unavailable), null)
        }
    }

    /**
     * The manager's result is turned into an Observable so flatMap can merge the requests.
     */
    private fun fetchDocument(content: String): ObservableSource<StaticData> =
        staticDataManager.getStaticData(content).toObservable()

    private fun onLoadingStarted(d: Disposable) = viewState.showProgress(true)

    private fun onLoadingFinished() = viewState.showProgress(false)

    /**
     * The first value is the document's name, which must match a key; the second is its title.
     */
    private fun toDocumentPair(sData: StaticData): Pair<String, String> =
        Pair(sData.data.attributes.name, sData.data.attributes.title)

    fun onBackClick() {
        router.reset()
    }

    /**
     * Runs once for the presenter, so the error handler is bound to the viewState proxy rather
     * than to each view.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        errorHandler.attachView(viewState)
    }

    /**
     * Lets the chain in attachView give its next and error callbacks by name. The remaining lambda
     * passed to the base helper does nothing.
     */
    private fun <T : Any> Observable<T>.subscribeWithCallbacks(onNext: (T) -> Unit, onError: (Throwable) -> Unit) =
        safeSubscribeObservable(this, {}, onError, onNext)

    /**
     * The title is the label the fragment read from its row.
     */
    fun openDocument(content: String, title: String) {
        router.navigateTo(DocumentScreen(content, title))
    }
}
