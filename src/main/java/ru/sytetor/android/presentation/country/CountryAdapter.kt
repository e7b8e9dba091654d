/*
 * Lists countries in a RecyclerView and narrows the list by a search text. updateCountries copies
 * a name-to-country map into countriesByName and splits it into two parallel arrays that rows bind
 * by position. The Filter copies that map, builds new parallel arrays from it and swaps them in
 * through publishResults. The map key is shown as the row's name text and the country's name as
 * its phone code. Section titles depend on the row position and on whether a search is active.
 */
package ru.sytetor.android.presentation.country

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import ru.sytetor.android.R
import unnamed.AppUtils
import unnamed.AppVariant

class CountryAdapter(
    private val context: Context,
    private val onCountryClickListener: OnCountryClickListener
) :
    RecyclerView.Adapter<CountryAdapter.CountryViewHolder>(), Filterable {

    /**
     * Guarded by synchronized blocks because Filter.performFiltering runs on a worker thread while
     * updateCountries runs on the caller's thread.
     */
    private val countriesByName = linkedMapOf<String, Country>()
    /**
     * Written by publishResults and read in onBindViewHolder to decide whether section titles
     * appear.
     */
    private var searching = false
    /**
     * isoCodes and countries are parallel: index i of both comes from the same map entry. Both are
     * null before the first update or after an update with a null map.
     */
    private var isoCodes: Array<String>? = null
    private var countries: Array<Country>? = null

    /**
     * Requires a prior updateCountries with a non-null map, since the !! throws on a null array.
     */
    override fun getItemCount() = isoCodes!!.size

    override fun onBindViewHolder(viewHolder: CountryViewHolder, position: Int) {
        val isoCode: String = isoCodes!![position]
        val country: Country = countries!![position]
        viewHolder.bind(isoCode, country, onCountryClickListener, searching, context)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.item_country, parent, false)
        return CountryViewHolder(view)
    }

    override fun onViewRecycled(holder: CountryViewHolder) {
        holder.unbind()
    }

    fun updateCountries(countriesMap: LinkedHashMap<String, Country>?) {
        synchronized(countriesByName) { countriesByName.clear() }
        // Because the arrays are cleared first, a null map leaves the adapter with null arrays.
        clearData()
        if (countriesMap != null) {
            synchronized(countriesByName) { countriesByName.putAll(countriesMap) }
            // Keys and values come from the same LinkedHashMap, so their shared insertion order
            // keeps the two arrays aligned.
            isoCodes = countriesByName.keys.toTypedArray()
            countries = countriesByName.values.toTypedArray()
        }

        // Shows the full new list even if a filter had been applied before.
        notifyDataSetChanged()
    }

    private fun clearData() {
        isoCodes = null
        countries = null
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * An empty pattern restores every entry; publishing it turns searching off, so the titles return.
             */
            override fun performFiltering(cs: CharSequence): FilterResults {
                // Keys are matched case-insensitively, but the phone code (Country.name, as
                // XmlCountriesProvider sets it) is matched against the lowercased pattern as is. For
                // example, "7" matches phone code "7" and any key containing "7".
                val countryPattern = cs.toString().lowercase(Locale.getDefault())
                // Filtering works on a copy taken under the lock, so updateCountries can clear the
                // live map during the loop without affecting it.
                val snapshot = synchronized(countriesByName) { LinkedHashMap(countriesByName) }
                val filterCountyCodes = arrayListOf<String>()
                val filterCountries = arrayListOf<Country>()
                if (countryPattern.isEmpty()) {
                    //add all items from filterable collection to filtered collection
                    filterCountyCodes.addAll(snapshot.keys)
                    filterCountries.addAll(snapshot.values)
                } else {
                    for (entry: MutableMap.MutableEntry<String, Country> in snapshot) {
                        //contains with search pattern
                        if (entry.key.lowercase(Locale.getDefault())
                                .contains(countryPattern) || entry.value.name.contains(
                                countryPattern
                            )
                        ) {
                            filterCountyCodes.add(entry.key) // add to filtered collection
                            filterCountries.add(entry.value) // add to filtered collection
                        }
                    }
                }
                val filterResults = FilterResults()
                // android.util.Pair carries both arrays to publishResults in one value;
                // publishResults casts them back in the same order.
                filterResults.values =
                    Pair(filterCountyCodes.toTypedArray(), filterCountries.toTypedArray())

                return filterResults
            }

            override fun publishResults(cs: CharSequence, filterResults: FilterResults) {
                val results = filterResults.values as Pair<Array<String>, Array<Country>>
                // publishResults runs on the main thread. An empty text turns searching off, so
                // the position-based titles return.
                searching = cs.isNotEmpty()
                isoCodes = results.first
                countries = results.second
                notifyDataSetChanged()
            }
        }
    }


    class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit var country: Country
        /**
         * Views are looked up once per holder and reused on every bind.
         */
        private val countryNameView: TextView = itemView.findViewById<TextView>(R.id.name)!!
        private val phoneCodeView: TextView = itemView.findViewById<TextView>(R.id.code)!!
        private val titleView: TextView = itemView.findViewById<TextView>(inc.tiptoppay.sdk.R.id.title)!!
        private var listener: OnCountryClickListener? = null

        init {
            // Set once per holder; the click goes to whichever listener the latest bind stored,
            // and to none after unbind.
            itemView.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(view: View) {
            // country is set in bind, which runs before the row can be shown and clicked.
            listener?.onCountryClick(country)
        }

        fun bind(
            countryName: String,
            country: Country,
            listener: OnCountryClickListener?,
            searching: Boolean,
            context: Context
        ) {
            // Titles show only when not searching: one at position 0, and another at position 2
            // for the SYTETOR variant.
            if (layoutPosition == 0 && !searching) {
                titleView.visibility = View.VISIBLE
                titleView.text = context.getString(R.string.no_country)
            } else if (layoutPosition == 2 && !searching && AppUtils.getAppFlavor() === AppVariant.SYTETOR) {
                titleView.visibility = View.VISIBLE
                titleView.text = context.getString(R.string.other_countries)
            } else {
                // Holders are reused, so the title must be hidden again when a row no longer
                // qualifies.
                titleView.visibility = View.GONE
            }
            this.country = country
            countryNameView.text = countryName
            // For example, a name of "7" is shown as " (+7)".
            phoneCodeView.text =
                String.format(" (+%s)", country.name)
            this.listener = listener
        }

        fun unbind() {
            // Clearing the listener on recycle means a click on a recycled row does nothing.
            listener = null
        }
    }

    interface OnCountryClickListener {
        fun onCountryClick(country: Country?)
    }
}
