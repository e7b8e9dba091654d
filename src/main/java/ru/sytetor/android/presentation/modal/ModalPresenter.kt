/*
 * Loads a static page by name and shows its text in the modal view. loadPage fetches the data,
 * takes the text whose attribute name equals the page name, switches to the main thread and passes
 * the text, title and name to the view. Errors go to ApiErrorHandler, which is bound to the view
 * on first attach.
 */
package ru.sytetor.android.presentation.modal

import moxy.InjectViewState

import ru.sytetor.android.R
import ru.sytetor.android.network.response.StaticData
import ru.sytetor.android.presentation.base.BasePresenter

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ApiErrorHandler
import unnamed.ScreenNavigator
import unnamed.StaticDataManager
import unnamed.StaticPage

@InjectViewState
class ModalPresenter(
    private val staticDataManager: StaticDataManager,
    private val router: ScreenNavigator,
    private val errorHandler: ApiErrorHandler,
) : BasePresenter<ModalView>() {

    /**
     * Maps a page name to a title resource. For example, the FAQ name gives static_page_name_faq,
     * while any other name gives null, and that null is passed on as the title.
     */
    private fun resolveTitleResId(pageName: String): Int? = when (pageName) {
        StaticPage.ABOUT_US.toString() -> R.string.static_page_name_about_us
        StaticPage.FAQ.toString() -> R.string.static_page_name_faq
        StaticPage.FOR_PARTNERS.toString() -> R.string.static_page_name_for_partners
        StaticPage.PRICING.toString() -> R.string.static_page_name_pricing
        StaticPage.AGREEMENT.toString()-> R.string.user_agreement_policy
        StaticPage.PARTNERS_SUBSCRIPTION.toString() -> R.string.partners
        else -> null
    }

    /**
     * Observable.just with no scheduler emits during subscribe, so content is set before return
     * when the name matches. If it does not match, reading content throws, and inside map that
     * becomes an error for the handler.
     */
    private fun extractContent(rawStaticData: StaticData, pageName: String): String {
        lateinit var content: String
        Observable.just(rawStaticData.data)
            .filter { it.attributes.name == pageName }
            .apply {
                subscribe { content = it.attributes.data }
            }
        return content
    }

    fun loadPage(name: String) {
        staticDataManager.getStaticData(name)
            .map { extractContent(it, name) }
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe(
                { errorHandler.handleError(it, null) },
                { staticData ->
                    viewState.showTitledMessage(staticData, resolveTitleResId(name), name)
                }
            )
    }

    private fun <T : Any> Single<T>.safeSubscribe(onError: (Throwable) -> Unit, onSuccess: (T) -> Unit) =
        safeSubscribeSingle(this, onError, onSuccess)

    fun onCloseClicked() {
        router.reset()
    }

    /**
     * The handler needs the view state before any load can fail, so it is attached once, on the
     * first view.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        errorHandler.attachView(viewState)
    }
}
