/*
 * Shows a static FAQ list in a modal. onViewCreated shows the error state and asks FaqPresenter to
 * load sections for the type_content argument. The presenter answers through initAdapter, which
 * builds one expandable group per section and hides the error state. A tap on a group sends that
 * section's header and text back to the presenter to open details.
 */
package ru.sytetor.android.presentation.modal.faq

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentFaqStaticBinding
import com.xwray.groupie.GroupieAdapter
import unnamed.BaseBindingFragment
import unnamed.FaqGroupItem
import unnamed.FormattedSection
import unnamed.HeaderItem
import unnamed.LeadingItemGroup
import unnamed.ListView
import unnamed.MapStateListener
import unnamed.ToolbarItem
import unnamed.TopBarIcon

class FaqStaticFragment :
    BaseBindingFragment<FragmentFaqStaticBinding>(FragmentFaqStaticBinding::inflate),
    ListView, MapStateListener, FaqGroupItem.Listener {
    companion object {
        /**
         * The type_content value stored here is read back in onViewCreated and passed to loadFaq.
         */
        fun newInstance(typeContent: String): FaqStaticFragment {
            val arguments = Bundle()
            arguments.putString("type_content", typeContent)

            val fragment = FaqStaticFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    @InjectPresenter
    lateinit var presenter: FaqPresenter

    @ProvidePresenter
    fun providePresenter(): FaqPresenter = presenter

    override fun toolbarItem(): ToolbarItem {
        val title = getString(R.string.nav_item_faq)
        return ToolbarItem(title, TopBarIcon.CLOSE, null)
    }

    private val adapter = GroupieAdapter()

    /**
     * Set in initAdapter; onGroupClick indexes into it, so a click before the first non-null
     * result would fail.
     */
    private lateinit var headerData: List<FormattedSection>

    private lateinit var groupLayoutManager: GridLayoutManager

    /**
     * Positions match headerData indices because initAdapter adds exactly one group per section,
     * in list order.
     */
    override fun onGroupClick(position: Int) {
        presenter.openFaqDetails(headerData[position].header, headerData[position].text)
    }

    override fun initAdapter(result: List<FormattedSection>?) {
        if (result != null) {
            headerData = result
            // A new GridLayoutManager is built on each call, so its span count and span lookup
            // follow the adapter's current state.
            groupLayoutManager = GridLayoutManager(requireContext(), adapter.getSpanCount()).apply {
                spanSizeLookup = adapter.getSpanSizeLookup()
            }
            // Clearing first keeps repeated loads from stacking duplicate groups.
            adapter.clear()
            for (group in result) {
                // The FaqGroupItem carries the header and uses this fragment as its click
                // listener; the section text is added as its child item.
                adapter.add(LeadingItemGroup(FaqGroupItem(group.header, this)).apply {
                    add(HeaderItem(group.text))
                })
            }
            binding.recyclerView.apply {
                layoutManager = groupLayoutManager
                adapter = this@FaqStaticFragment.adapter
            }
        }
        // Runs for a null result too, so the error state is hidden even when the existing list is
        // kept.
        setErrorShown(false)
    }

    /**
     * Always reports the back press as handled.
     */
    override fun interceptBackPress(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The error state stays visible until initAdapter hides it.
        setErrorShown(true)
        // A missing argument reaches loadFaq as null.
        presenter.loadFaq(arguments?.getString("type_content"))
    }
}
