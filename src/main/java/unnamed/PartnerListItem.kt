package unnamed

import android.view.View
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem
import ru.sytetor.android.R
import ru.sytetor.android.databinding.ItemPartnerListBinding

/** One partner in the partner offers list: its icon and title; the list opens it by id. */
class PartnerListItem(
    val id: String,
    private val iconUrl: String,
    val title: String
) : BindableItem<ItemPartnerListBinding>() {

    override fun getLayout(): Int = R.layout.item_partner_list

    override fun initializeViewBinding(view: View): ItemPartnerListBinding = ItemPartnerListBinding.bind(view)

    override fun bind(viewBinding: ItemPartnerListBinding, position: Int) {
        viewBinding.textView.text = title
        Glide.with(viewBinding.root).load(iconUrl).into(viewBinding.imageView)
    }
}
