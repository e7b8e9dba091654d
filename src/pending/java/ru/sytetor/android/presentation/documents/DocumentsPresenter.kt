package ru.sytetor.android.presentation.documents

import e7.Router
import fu.DocumentType
import fu.DocumentsView
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import ls.NetworkHelper
import moxy.InjectViewState
import ms.StaticDataManager
import my.AppFlavor
import my.AppUtils
import ru.sytetor.R
import ru.sytetor.android.network.response.StaticData
import ru.sytetor.android.presentation.base.BasePresenter
import st.ResourcesManager
import vt.DocumentScreen
import io.reactivex.android.schedulers.AndroidSchedulers
import yu.ErrorHandler

@InjectViewState
class DocumentsPresenter(
    private val router: Router,
    private val staticDataManager: StaticDataManager,
    private val errorHandler: ErrorHandler,
    private val networkHelper: NetworkHelper,
    private val resourcesManager: ResourcesManager
) : BasePresenter<DocumentsView>() {

    override fun attachView(view: DocumentsView) {
        super.attachView(view)

        // Runs on every attach, so documents are refetched each time. When offline, only the error
        // is shown and nothing is requested.
        if (networkHelper.isNetworkAvailable()) {
            // Must list the same keys the fragment shows for each flavor.
            val list = if (AppUtils.flavor == AppFlavor.SYTETOR || AppUtils.flavor == AppFlavor.SYTETOR_APP_GALLERY) {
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
            // completion, error or disposal.
            Observable.fromIterable(list)
                .flatMap { fetchDocument(it) }
                .doOnSubscribe { onLoadingStarted(it) }
                .doFinally { onLoadingFinished() }
                .map { toDocumentPair(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithCallbacks(
                    onNext = { viewState.showDocumentLinks(it) },
                    onError = { errorHandler.handle(it, null) }
                )
        } else {
            viewState.showError(resourcesManager.getString(R.string.error_network_unavailable), null)
        }
    }

    private fun fetchDocument(content: String): ObservableSource<StaticData> =
        staticDataManager.loadDocument(content).toObservable()

    private fun onLoadingStarted(d: Disposable) = viewState.showProgress(true)

    private fun onLoadingFinished() = viewState.showProgress(false)

    /**
     * The name must equal a DocumentType key for showDocumentLinks to place the title.
     */
    private fun toDocumentPair(sData: StaticData): Pair<String, String> =
        Pair(sData.data.attributes.name, sData.data.attributes.title)

    fun onBackClick() {
        router.exit()
    }

    /**
     * The error handler is bound to the view state only once per presenter.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        errorHandler.attach(viewState)
    }

    fun openDocument(content: String, title: String) {
        router.navigateTo(DocumentScreen(content, title))
    }
}
