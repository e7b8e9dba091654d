/*
 * Describes one selectable country row for a list, with equality, hashing and the RecyclerView
 * diff callback all keyed mainly on the country name.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil

data class CountryPresentationModel(
    val country: String,
    val countryCode: CountryCode,
    val paymentZone: String,
    val isSelected: Boolean = false,
    @DrawableRes val image: Int,
) {
    // Equality considers only the country and the selection state
    override fun equals(other: Any?): Boolean {
        if (other !is CountryPresentationModel) {
            return false
        }
        return other.country == country && isSelected == other.isSelected
    }

    /**
     * Uses the same two fields as equals, so equal models hash alike even when their code, zone or
     * image differ.
     */
    override fun hashCode(): Int {
        return country.hashCode() * 31 + isSelected.hashCode()
    }

    companion object {
        /**
         * Rows are matched and judged unchanged by country alone; no other field is compared in
         * either check.
         */
        val diffCallback = object : DiffUtil.ItemCallback<CountryPresentationModel>() {
            override fun areItemsTheSame(
                oldItem: CountryPresentationModel, newItem: CountryPresentationModel,
            ): Boolean {
                return oldItem.country == newItem.country
            }

            override fun areContentsTheSame(
                oldItem: CountryPresentationModel, newItem: CountryPresentationModel,
            ): Boolean {
                return oldItem.country == newItem.country
            }
        }
    }
}
