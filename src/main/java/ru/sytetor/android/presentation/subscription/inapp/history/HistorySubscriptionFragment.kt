/*
 * Displays a list of past subscriptions and opens cheque links from it. The Moxy presenter pushes
 * a list into showSubscriptions, which rebuilds one Groupie section of SubscriptionHistoryItem
 * rows, each handed the same ChequeGenerateBus stream. onViewCreated binds the shared adapter to
 * the RecyclerView and subscribes to that stream, so each URL emitted on the bus becomes an
 * ACTION_VIEW intent. busChequeGenerate must be assigned before the view is created or a list
 * arrives.
 */
package ru.sytetor.android.presentation.subscription.inapp.history

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentHistorySubscriptionBinding
import com.xwray.groupie.Section

import unnamed.BaseBindingFragment
import unnamed.ChequeGenerateBus
import unnamed.IntentUtils
import unnamed.SectionItem
import unnamed.MapStateListener
import unnamed.SectionAdapter
import unnamed.SpaceItemDecoration
import unnamed.SubscriptionHistoryItem
import unnamed.SubscriptionUiEntity
import unnamed.ToolbarItem
import unnamed.TopBarIcon

class HistorySubscriptionFragment :
    BaseBindingFragment<FragmentHistorySubscriptionBinding>(FragmentHistorySubscriptionBinding::inflate),
    HistorySubscriptionView,
    MapStateListener {

    override fun interceptBackPress(): Boolean {
        return true
    }
    companion object Factory {
        fun create(): HistorySubscriptionFragment = HistorySubscriptionFragment()
    }

    @InjectPresenter
    lateinit var presenter: HistorySubscriptionPresenter

    /**
     * Being lateinit, reading it before assignment throws UninitializedPropertyAccessException,
     * which would fail both onViewCreated and showSubscriptions.
     */
    lateinit var busChequeGenerate: ChequeGenerateBus
    /**
     * Created once per fragment instance, so it outlives each view and still holds the last list
     * when the RecyclerView is rebuilt.
     */
    private val adapter = SectionAdapter<SectionItem>()

    @ProvidePresenter
    fun providePresenter(): HistorySubscriptionPresenter = presenter

    @AddToEndSingle
    fun showMessageWithCode(action: String?, message: Int?, messageSafe: String) {
        HistorySubscriptionView.ViewDefaults.showMessageWithCode(this, action, message, messageSafe)
    }

    @Skip
    fun showMessage(action: String?) {
        HistorySubscriptionView.ViewDefaults.showMessage(this, action)
    }

    override fun toolbarItem() = ToolbarItem(
        getString(R.string.tab_subscription_menu_history),
        TopBarIcon.BACK,
        null
    )

    override fun showErrorApi(title: String?, message: Int?) {
    }

    override fun showLoading(isLoading: Boolean) {
        setProgressShown(isLoading)
    }

    fun showErrorState(hasError: Boolean) {
        setErrorShown(hasError)
    }

    /**
     * Builds a section with no header and one row per entry, in list order, so an empty list
     * yields an empty section and clears the screen. For three entries, the adapter ends up
     * holding one section of three rows.
     */
    override fun showSubscriptions(subscriptions: ArrayList<SubscriptionUiEntity>) {
        val section = Section(null)
        for (subscription in subscriptions) {
            section.add(SubscriptionHistoryItem(subscription, busChequeGenerate.stream()))
        }
        // Each call replaces the earlier list, so a list replayed to a recreated view shows once.
        adapter.update(listOf(section))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // switchMapSingle with Single.just passes each URL on unchanged. The result is moved to
        // the main thread before requireContext, which throws if the fragment is no longer
        // attached.
        with(binding) {
            // Each cheque URL emitted on the bus is opened in an external viewer
            busChequeGenerate.stream()
                .switchMapSingle { Single.just(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe { url ->
                    IntentUtils.openIntent(
                        requireContext(),
                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    )
                }
            recyclerView.run {
                adapter = this@HistorySubscriptionFragment.adapter
                // The padding_half dimension is converted to whole pixels before it is given to
                // the decoration.
                addItemDecoration(
                    SpaceItemDecoration(
                        resources.getDimensionPixelSize(R.dimen.padding_half)
                    )
                )
            }
        }
    }
}
