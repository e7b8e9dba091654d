/*
 * Lets a Groupie row bind through view binding: the layout comes from getLayoutRes, and each bind
 * wraps the item view in a new binding for the subclass.
 */
package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.GroupieViewHolder

/** A list row shown through its layout's view binding. */
abstract class ViewBindingHolder<VB : ViewBinding> : SectionItem() {
    protected abstract fun createBinding(view: View): VB

    abstract fun bind(binding: VB, position: Int)

    abstract fun getLayoutRes(): Int

    override fun getLayout(): Int = getLayoutRes()

    override fun bind(viewHolder: GroupieViewHolder, position: Int) = bind(createBinding(viewHolder.itemView), position)
}
