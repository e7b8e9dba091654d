/*
 * Shows partners in a grid list and forwards item taps to the presenter. onViewCreated connects a
 * Groupie adapter to a 12-span GridLayoutManager with item spacing. The presenter then calls
 * showPartners, setLoading or showErrorApi through PartnersView. Each showPartners call either
 * replaces the adapter content with one section or switches to the placeholder layout. The toolbar
 * shows a title with a close icon.
 */
package ru.sytetor.android.presentation.partners

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentPartnersListBinding
import ru.sytetor.android.network.response.partners.partnerslist.PartnersResponse

import unnamed.BaseBindingFragment
import unnamed.MapStateListener
import unnamed.PartnerListItem
import unnamed.SpacingItemDecoration
import unnamed.ToolbarItem
import unnamed.TopBarIcon
import unnamed.UiUtils

class PartnersListFragment : BaseBindingFragment<FragmentPartnersListBinding>(
    FragmentPartnersListBinding::inflate
), PartnersView, MapStateListener {

    @InjectPresenter
    lateinit var presenter: PartnersListPresenter

    @ProvidePresenter
    fun providePresenter(): PartnersListPresenter = presenter

    private val adapter = GroupieAdapter()
    private lateinit var groupLayoutManager: GridLayoutManager

    /**
     * Held in a field so the adapter registers a single listener instance.
     */
    private val onItemClick = OnItemClickListener { item, view ->
        onItemClicked(item, view)
    }

    /**
     * message and code are ignored. Any API error hides the list and shows the placeholder layout.
     */
    override fun showErrorApi(message: String?, code: Int?) {
        UiUtils.setVisibleOrInvisible(binding.recyclerView, false)
        UiUtils.setVisibleOrInvisible(binding.linearLayout, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setOnItemClickListener(onItemClick)
        // The span count is set before the layout manager is built, so both use 12 columns.
        // spanSizeLookup lets each item choose how many of those columns it takes.
        adapter.spanCount = 12
        groupLayoutManager = GridLayoutManager(context, adapter.spanCount)
        groupLayoutManager.spanSizeLookup = adapter.spanSizeLookup

        with(binding) {
            recyclerView.layoutManager = groupLayoutManager
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    0,
                    recyclerView.resources.getDimensionPixelSize(
                        R.dimen.default_margin_xl
                    )
                )
            )
        }
    }

    override fun showPartners(partnersList: PartnersResponse) {
        val binding = binding
        // The placeholder appears only when both the adapter and the response are empty. An empty
        // response while items are already shown goes to the else branch, where an empty section
        // clears the list.
        if (adapter.itemCount == 0 && partnersList.isEmpty()) {
            UiUtils.setVisibleOrInvisible(binding.recyclerView, false)
            UiUtils.setVisibleOrInvisible(binding.linearLayout, true)
        } else {
            UiUtils.setVisibleOrInvisible(binding.recyclerView, true)
            UiUtils.setVisibleOrInvisible(binding.linearLayout, false)

            val builder = Section(null)
            for (item in partnersList) {
                builder.add(
                    PartnerListItem(
                        id = item.id,
                        iconUrl = item.iconUrl,
                        title = item.title
                    )

                )
            }
            // Groupie's update diffs the new section against the current groups instead of
            // rebuilding the list.
            adapter.update(listOf(builder))
        }
    }

    private fun onItemClicked(item: Item<*>, view: View) {
        // Taps on any other item type are ignored.
        if (item is PartnerListItem) {
            presenter.choosePartner(item.id, item.title)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        setProgressShown(isLoading)
    }

    override fun interceptBackPress(): Boolean {
        return true
    }

    override fun toolbarItem(): ToolbarItem {
        return ToolbarItem(
            getString(R.string.partners_list_title),
            TopBarIcon.CLOSE,
            null
        )
    }

    companion object {
        fun newInstance() = PartnersListFragment()
    }
}
