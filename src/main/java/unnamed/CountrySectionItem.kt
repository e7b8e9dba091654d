/*
 * Exposes one CountrySection as a Groupie group: position 0 is a header bound to the section
 * title, and each later position is one country in the section's order. Every row formats the
 * country's code and name with country_code_format and publishes its CountryItem to the shared
 * subject when tapped.
 */
package unnamed

import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import io.reactivex.subjects.PublishSubject
import ru.sytetor.android.R
import ru.sytetor.android.databinding.PickCountryItemCountryBinding
import ru.sytetor.android.databinding.PickCountryItemGroupBinding

/**
 * One section of the phone code picker: its title, then a row per country ("Russia (+7)"); a
 * tapped row goes to onCountrySelected.
 */
class CountrySectionItem(
    private val section: CountrySection,
    private val onCountrySelected: PublishSubject<CountryItem>
) : Group {
    private val title = object : Item<GroupieViewHolder>() {
        override fun getLayout() = R.layout.pick_country_item_group

        override fun bind(viewHolder: GroupieViewHolder, position: Int) {
            PickCountryItemGroupBinding.bind(viewHolder.itemView).titleText.text = section.title
        }
    }

    /**
     * Rows are created once, when this group is constructed from section.items.
     */
    private val rows = section.items.map { country ->
        object : Item<GroupieViewHolder>() {
            override fun getLayout() = R.layout.pick_country_item_country

            override fun bind(viewHolder: GroupieViewHolder, position: Int) {
                val text = PickCountryItemCountryBinding.bind(viewHolder.itemView).textView
                text.text = text.context.getString(R.string.country_code_format, country.code, country.name)
                // The listener is set on every bind, so a recycled view drops the click target of
                // the row it showed before.
                viewHolder.itemView.setOnClickListener { onCountrySelected.onNext(country) }
            }
        }
    }

    /**
     * The header counts as one item. A section of 3 countries reports 4, and position 2 maps to
     * rows[1].
     */
    override fun getItemCount() = 1 + rows.size

    override fun getItem(position: Int): Item<*> = if (position == 0) title else rows[position - 1]
}
