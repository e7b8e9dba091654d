/*
 * Shows a partner's promotions as a grid of items and opens a promotion's link when it is tapped.
 * onCreate reads the partner id, the title and an optional PartnerInfo from the arguments, then
 * asks the presenter to load the partner. The presenter answers through showDetails, showTitle,
 * setLoading and showErrorApi. showDetails fills one adapter section, moving the requested
 * promotion to the top. The title is shared state: showTitle replaces it, and both the toolbar and
 * the tap analytics read the current value.
 */
package ru.sytetor.android.presentation.partners.info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.json.JSONObject
import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentPartnerInfoBinding
import ru.sytetor.android.network.response.partners.partnerdetails.PartnersDetailsResponse
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import ru.sytetor.android.presentation.main.DrawerMainActivity
import unnamed.BaseBindingFragment
import unnamed.ColorResolver
import unnamed.MapStateListener
import unnamed.SpacingItemDecoration
import unnamed.ToolbarItem
import unnamed.TopBarIcon

class PartnerInfoFragment :
    BaseBindingFragment<FragmentPartnerInfoBinding>(FragmentPartnerInfoBinding::inflate), PartnerInfoView,
    MapStateListener {

    /**
     * The adapter is created with the fragment. onViewCreated and showDetails both use this same
     * instance.
     */
    private val adapter = GroupieAdapter()
    private lateinit var groupLayoutManager: GridLayoutManager

    private var partnerId: String? = null
    private var title: String? = null
    private var partnerInfo: PartnerInfo? = null

    @InjectPresenter
    lateinit var presenter: PartnersInfoPresenter

    private val clickListener: OnItemClickListener = OnItemClickListener { item, v -> onClickItem(item, v) }

    /**
     * Handed to every PartnerInfoItem. A tap logs "offer_link_tap" with the current title and the
     * item's partnerId, then sends a view intent for the item's detailsUrl.
     */
    private val itemListener = object : PartnerInfoItem.PartnerInfoItemClickListener {
        override fun onItemClick(item: PartnerInfoItem) {
            val an = JSONObject()
            an.put("title", title)
            an.put("offerID", item.partnerId)
            presenter.trackEvent("offer_link_tap", an)

            val url = item.detailsUrl!!
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }

            // Nothing opens (but a log line) if no installed app handles the URL.
            ColorResolver.startActivitySafely(requireContext(), intent)
        }
    }

    companion object {
        /**
         * Null values are left out of the bundle, so onCreate reads them back as null. The
         * partnerInfo bundle must hold the PartnerInfo under "PARTNER_INFO" for onCreate to find
         * it.
         */
        fun newInstance(id: String?, title: String?, partnerInfo: Bundle?): PartnerInfoFragment {
            return PartnerInfoFragment().apply {
                arguments = Bundle().apply {
                    id?.let { putString("id", it) }
                    title?.let { putString("title", it) }
                    partnerInfo?.let { putBundle("ARG_PARTNER_INFO", it) }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, showPartner is never called and the list stays empty.
        arguments?.apply {
            partnerId = getString("id")
            title = getString("title")
            val partnerInfoBundle: Bundle? = getBundle("ARG_PARTNER_INFO")

            partnerInfo = partnerInfoBundle?.getParcelable("PARTNER_INFO")

            presenter.showPartner(partnerId, title, partnerInfo)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setOnItemClickListener(clickListener)
        // Twelve columns. The adapter's span size lookup lets each item take part of a row, e.g.
        // span 12 fills a row and span 6 fills half.
        adapter.setSpanCount(12)
        groupLayoutManager = GridLayoutManager(
            context, adapter.getSpanCount()
        ).apply {
            spanSizeLookup = adapter.getSpanSizeLookup()
        }

        with(binding.recyclerView) {
            layoutManager = groupLayoutManager
            adapter = this@PartnerInfoFragment.adapter
            addItemDecoration(
                SpacingItemDecoration(
                    spanCount = 0,
                    spacing = resources.getDimensionPixelSize(R.dimen.offset_default)
                )
            )
        }
    }

    override fun setLoading(isErrorShown: Boolean) {
        setErrorShown(isErrorShown)
    }

    override fun toolbarItem(): ToolbarItem {
        // The toolbar title is empty until the title argument or showTitle supplies one.
        return ToolbarItem(title.orEmpty(), TopBarIcon.CLOSE, null)
    }

    override fun showDetails(
        partnersList: PartnersDetailsResponse, promotionId: String?
    ) {
        // A single section with no header holds every promotion.
        val adapterArray = Section(null)
        partnersList.promos.forEach {
            val infoItem = PartnerInfoItem(
                it.id,
                it.bannerUrl,
                it.participateUrl,
                it.title,
                it.description,
                resources.getDimensionPixelSize(R.dimen.partner_info_banner_width),
                resources.getDimensionPixelSize(R.dimen.partner_info_banner_height),
                itemListener
            )
            // The promotion matching promotionId goes first. For ids A, B, C with promotionId B,
            // the order is B, A, C. If nothing matches, the order stays as received; if several
            // match, the last one ends up on top.
            if (it.id == promotionId) {
                adapterArray.add(0, infoItem)
            } else {
                adapterArray.add(infoItem)
            }
        }
        // Replaces the adapter's groups with this one section, so a second call swaps the list
        // rather than appending to it.
        adapter.update(listOf(adapterArray))
    }

    /**
     * Stores the title for later toolbar and analytics use. The toolbar is pushed only when the
     * host activity is a DrawerMainActivity.
     */
    override fun showTitle(titleVal: String) {
        title = titleVal
        (activity as? DrawerMainActivity)?.setToolbarItem(toolbarItem())
    }

    @ProvidePresenter
    fun providePresenter(): PartnersInfoPresenter {
        return presenter
    }

    private fun onClickItem(item: Item<*>, view: View) {

        when (item) {
            is PartnerInfoItem -> {

            }
            else -> {}
        }
    }

    override fun interceptBackPress(): Boolean {
        return true
    }

    /**
     * A null text falls back to the R.string.map string; colorRes is not used.
     */
    override fun showErrorApi(text: String?, colorRes: Int?) {
        Toast.makeText(context, text ?: getString(R.string.map), Toast.LENGTH_SHORT).show()
    }
}
