package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A list adapter put together from view types: the selector gives each item its view type (one
 * type when none is set), and each view type its layout, its binding, how it binds an item (with
 * the payloads of a partial rebind) and which of its views take clicks. With a diff callback a new
 * list is diffed against the shown one; without, the list is shown anew. Used as a property
 * delegate (`val adapter by delegate`), it gives the delegate's one adapter.
 */
class SmartListAdapterDelegate<T : Any> private constructor() : ReadOnlyProperty<Any?, SmartListAdapterDelegate.SmartListAdapter<T>> {
    private var diffCallback: DiffUtil.ItemCallback<T>? = null
    private var viewTypeSelector: (T) -> Int = { 0 }
    private val viewTypes = HashMap<Int, ViewType<T>>()
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { SmartListAdapter(this) }

    fun setDiffUtil(callback: DiffUtil.ItemCallback<T>) = apply { diffCallback = callback }

    fun setViewTypeSelector(selector: (T) -> Int) = apply { viewTypeSelector = selector }

    fun <VB : ViewBinding> addViewType(
        viewType: Int,
        @LayoutRes layout: Int,
        bindingFactory: (View) -> VB,
        onBind: VB.(item: T, position: Int, payloads: List<Any>) -> Unit,
        listeners: Array<out ViewTypeSpec.ViewClick<T>> = emptyArray(),
    ): SmartListAdapterDelegate<T> {
        @Suppress("UNCHECKED_CAST")
        viewTypes[viewType] = ViewType(layout, bindingFactory, { binding, item, position, payloads ->
            (binding as VB).onBind(item, position, payloads)
        }, listeners)
        return this
    }

    /** The one view type of a list whose items all look alike. */
    fun <B : ViewBinding> addViewType(
        @LayoutRes typeView: Int,
        bindViewHolder: (View) -> B,
        onBind: (B, T, Int, List<Any>) -> Unit,
        vararg listeners: Listener<T>,
    ) = addViewType(0, typeView, bindViewHolder, { item, position, payloads -> onBind(this, item, position, payloads) },
        listeners.map { ViewTypeSpec.ViewClick(ViewTypeSpec.Click(it.viewId, it.onClick)) }.toTypedArray())

    /** The same as addViewType, binding with the row's binding as the receiver. */
    fun <B : ViewBinding> viewHolder(
        @LayoutRes layoutId: Int,
        binding: (View) -> B,
        bind: B.(T, Int, List<Any>) -> Unit,
        vararg listeners: Listener<T>,
    ) = addViewType(layoutId, binding, { rowBinding, item, position, payloads -> rowBinding.bind(item, position, payloads) }, *listeners)

    override fun getValue(thisRef: Any?, property: KProperty<*>): SmartListAdapter<T> = adapter

    private class ViewType<T : Any>(
        val layout: Int,
        val bindingFactory: (View) -> ViewBinding,
        val bind: (ViewBinding, T, Int, List<Any>) -> Unit,
        val listeners: Array<out ViewTypeSpec.ViewClick<T>>,
    )

    /** What a click on the view with this id does with the row's item. */
    class Listener<T>(@IdRes val viewId: Int, val onClick: (View, T) -> Unit) {
        companion object {
            fun <T> click(@IdRes viewId: Int, onClick: View.(T) -> Unit) = Listener<T>(viewId) { view, item -> view.onClick(item) }
        }
    }

    /** What a view type does besides binding: a click on one of its views, with the item. */
    sealed class ViewTypeSpec<T> {
        class Click<T>(val viewId: Int, val onClick: (View, T) -> Unit) : ViewTypeSpec<T>()

        class ViewClick<T>(val click: Click<T>) : ViewTypeSpec<T>() {
            companion object {
                fun <T> wrap(click: Click<T>): ViewClick<T> = ViewClick(click)
            }
        }

        companion object {
            fun <T> createClick(viewId: Int, onClick: (View, T) -> Unit): Click<T> = Click(viewId, onClick)
        }
    }

    class SmartListAdapter<T : Any> internal constructor(
        private val delegate: SmartListAdapterDelegate<T>,
    ) : RecyclerView.Adapter<SmartListAdapter.Holder>() {
        private var items: List<T> = emptyList()

        val currentList: List<T>
            get() = items

        @SuppressLint("NotifyDataSetChanged")
        fun submitList(list: List<T>) {
            val old = items
            items = list.toList()
            val callback = delegate.diffCallback ?: return notifyDataSetChanged()
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = old.size
                override fun getNewListSize() = items.size
                override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = callback.areItemsTheSame(old[oldPosition], items[newPosition])
                override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = callback.areContentsTheSame(old[oldPosition], items[newPosition])
            }).dispatchUpdatesTo(this)
        }

        override fun getItemCount(): Int = items.size

        override fun getItemViewType(position: Int): Int = delegate.viewTypeSelector(items[position])

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val type = delegate.viewTypes.getValue(viewType)
            val view = LayoutInflater.from(parent.context).inflate(type.layout, parent, false)
            val holder = Holder(type.bindingFactory(view))
            type.listeners.forEach { listener ->
                view.findViewById<View>(listener.click.viewId)?.setOnClickListener { clicked ->
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) listener.click.onClick(clicked, items[position])
                }
            }
            return holder
        }

        override fun onBindViewHolder(holder: Holder, position: Int) = onBindViewHolder(holder, position, mutableListOf())

        override fun onBindViewHolder(holder: Holder, position: Int, payloads: MutableList<Any>) {
            delegate.viewTypes.getValue(getItemViewType(position)).bind(holder.binding, items[position], position, payloads)
        }

        class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        fun <T : Any> create() = SmartListAdapterDelegate<T>()
    }
}

/** A click listener of a row's view (SmartListAdapterDelegate.addViewType). */
fun <T> click(@IdRes viewId: Int, onClick: (View, T) -> Unit) = SmartListAdapterDelegate.Listener(viewId, onClick)
