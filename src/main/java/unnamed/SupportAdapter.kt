/*
 * submitItems flattens the presentation models into one list of (kind, text) rows. getItemViewType
 * hands each row's kind to onCreateViewHolder, which inflates the matching binding.
 * onBindViewHolder then branches on that binding's class to set the text and, for phones and
 * messengers, the click listeners. Until submitItems runs, the list is empty and nothing is shown.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.sytetor.android.databinding.ItemSupportBinding
import ru.sytetor.android.databinding.ItemSupportCityBinding
import ru.sytetor.android.databinding.ItemSupportHeaderBinding
import ru.sytetor.android.databinding.ItemSupportPhoneBinding

/**
 * The support contacts as rows: each country's title, then each city with its phone numbers and
 * messenger links. A tap on a phone or a messenger, and a long press on a phone, go to onClick.
 */
class SupportAdapter(
    private val onClick: (SupportEvent, String) -> Unit
) : RecyclerView.Adapter<SupportAdapter.RowHolder>() {

    /**
     * Each row pairs one of the companion's kind constants with its text: a country title, a city
     * name, a phone number or a messenger URL.
     */
    private var rows: List<Pair<Int, String>> = emptyList()

    fun submitItems(items: List<SupportItemPresentationModel>) {
        // For example, one country with one city that has two phones and two messengers, one of
        // them without a URL, gives five rows: header, city, phone, phone, messenger. mapNotNull
        // drops the messenger that has no URL.
        rows = items.flatMap { item ->
            listOf(HEADER to item.value.first) + item.value.second.flatMap { city ->
                listOf(CITY to city.cityName) +
                    city.phoneNumbers.map { PHONE to it } +
                    city.messengers.mapNotNull { messenger -> messenger.url?.let { MESSENGER to it } }
            }
        }
        // The whole list is redrawn because rows is replaced outright, so there is nothing to diff
        // against.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = rows[position].first

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val inflater = LayoutInflater.from(parent.context)
        // MESSENGER has no branch of its own and falls to else, which inflates the plain
        // ItemSupportBinding.
        return RowHolder(
            when (viewType) {
                HEADER -> ItemSupportHeaderBinding.inflate(inflater, parent, false)
                CITY -> ItemSupportCityBinding.inflate(inflater, parent, false)
                PHONE -> ItemSupportPhoneBinding.inflate(inflater, parent, false)
                else -> ItemSupportBinding.inflate(inflater, parent, false)
            }
        )
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val value = rows[position].second
        // The branch goes by binding class, not view type. This works because each view type
        // inflates a different binding.
        when (val binding = holder.binding) {
            is ItemSupportHeaderBinding -> binding.titleText.text = value
            is ItemSupportCityBinding -> binding.cityText.text = value
            is ItemSupportPhoneBinding -> {
                binding.phoneText.text = value
                binding.root.setOnClickListener { onClick(SupportEvent.PHONE_CLICK, value) }
                // The listener returns true, which consumes the long press so the plain click does
                // not fire as well.
                binding.root.setOnLongClickListener {
                    onClick(SupportEvent.PHONE_LONG_CLICK, value)
                    true
                }
            }
            is ItemSupportBinding -> {
                binding.text.text = value
                // For a messenger row, value is the messenger's URL.
                binding.root.setOnClickListener { onClick(SupportEvent.MESSENGER_CLICK, value) }
            }
        }
    }

    class RowHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val HEADER = 0
        const val CITY = 1
        const val PHONE = 2
        const val MESSENGER = 3
    }
}
