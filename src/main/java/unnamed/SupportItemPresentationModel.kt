/*
 * Wraps a string paired with a list of City values and supplies the DiffUtil callback for lists of
 * them.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import ru.sytetor.android.network.response.numbers.City

@JvmInline
value class SupportItemPresentationModel(
    val value: Pair<String, List<City>>
) {
    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SupportItemPresentationModel>() {
            // Both checks compare the whole wrapped pair, so any changed field reads as a removal
            // plus an insertion, never as an in-place update.
            override fun areItemsTheSame(
                oldItem: SupportItemPresentationModel,
                newItem: SupportItemPresentationModel
            ) = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: SupportItemPresentationModel,
                newItem: SupportItemPresentationModel
            ) = oldItem == newItem
        }
    }
}
