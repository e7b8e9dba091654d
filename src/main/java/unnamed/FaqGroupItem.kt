package unnamed

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentFaqContentBinding

/** A question of the FAQ list, heading its answer's group; a tap goes to the listener with its position. */
class FaqGroupItem(private val header: String, private val listener: Listener) :
    BindableItem<FragmentFaqContentBinding>(), GroupHeader {

    interface Listener {
        fun onGroupClick(position: Int)
    }

    override fun getLayout(): Int = R.layout.fragment_faq_content

    override fun initializeViewBinding(view: View): FragmentFaqContentBinding = FragmentFaqContentBinding.bind(view)

    override fun bind(viewBinding: FragmentFaqContentBinding, position: Int) {
        viewBinding.text.text = header
        viewBinding.root.setOnClickListener { listener.onGroupClick(position) }
    }

    override fun attachToGroup(group: LeadingItemGroup) {
    }
}
