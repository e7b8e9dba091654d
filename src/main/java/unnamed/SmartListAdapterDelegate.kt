package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Builds a list adapter from one row type: its layout, its view binding, the code that binds an
 * item (with the payloads of a partial rebind) and the clicks on its views. Used as a property
 * delegate (`val adapter by SmartListAdapterDelegate.create<T>()...`), it makes the adapter once.
 */
class SmartListAdapterDelegate<T : Any> private constructor() : ReadOnlyProperty<Any, ListAdapter<T, RecyclerView.ViewHolder>> {
    private var diffCallback: DiffUtil.ItemCallback<T>? = null
    private var row: Row<T, *>? = null
    private var adapter: ListAdapter<T, RecyclerView.ViewHolder>? = null

    fun setDiffUtil(callback: DiffUtil.ItemCallback<T>) = apply { diffCallback = callback }

    fun <B : ViewBinding> addViewType(
        @LayoutRes typeView: Int,
        bindViewHolder: (View) -> B,
        onBind: (B, T, Int, List<Any>) -> Unit,
        vararg listeners: Listener<T>,
    ) = apply { row = Row(typeView, bindViewHolder, onBind, listeners.toList()) }

    /** The same as addViewType, binding with the row's binding as the receiver. */
    fun <B : ViewBinding> viewHolder(
        @LayoutRes layoutId: Int,
        binding: (View) -> B,
        bind: B.(T, Int, List<Any>) -> Unit,
        vararg listeners: Listener<T>,
    ) = addViewType(layoutId, binding, { rowBinding, item, position, payloads -> rowBinding.bind(item, position, payloads) }, *listeners)

    override fun getValue(thisRef: Any, property: KProperty<*>): ListAdapter<T, RecyclerView.ViewHolder> =
        adapter ?: Adapter(checkNotNull(diffCallback), checkNotNull(row)).also { adapter = it }

    /** What a click on the view with this id does with the row's item. */
    class Listener<T>(@IdRes val viewId: Int, val onClick: (View, T) -> Unit) {
        companion object {
            fun <T> click(@IdRes viewId: Int, onClick: View.(T) -> Unit) = Listener<T>(viewId) { view, item -> view.onClick(item) }
        }
    }

    private class Row<T, B : ViewBinding>(
        val layout: Int,
        val binder: (View) -> B,
        val onBind: (B, T, Int, List<Any>) -> Unit,
        val listeners: List<Listener<T>>,
    ) {
        fun bind(view: View, item: T, position: Int, payloads: List<Any>) = onBind(binder(view), item, position, payloads)
    }

    private class Adapter<T : Any>(diffCallback: DiffUtil.ItemCallback<T>, private val row: Row<T, *>) :
        ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val holder = object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(row.layout, parent, false)) {}
            row.listeners.forEach { listener ->
                ViewCompat.requireViewById<View>(holder.itemView, listener.viewId).setOnClickListener { view ->
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) listener.onClick(view, getItem(position))
                }
            }
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            onBindViewHolder(holder, position, emptyList())

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) =
            row.bind(holder.itemView, getItem(position), position, payloads)
    }

    companion object {
        fun <T : Any> create() = SmartListAdapterDelegate<T>()
    }
}

/** A click listener of a row's view (SmartListAdapterDelegate.addViewType). */
fun <T> click(@IdRes viewId: Int, onClick: (View, T) -> Unit) = SmartListAdapterDelegate.Listener(viewId, onClick)
