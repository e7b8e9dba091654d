package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A list adapter put together from view types: the selector gives each item its view type, and
 * each view type its layout, its binding, how it binds an item and which of its views take
 * clicks. `val adapter by delegate` gives the one adapter of the delegate.
 */
class SmartListAdapterDelegate<T : Any> private constructor(
    private val viewTypeSelector: (T) -> Int,
) : ReadOnlyProperty<Any?, SmartListAdapterDelegate.SmartListAdapter<T>> {

    private val viewTypes = HashMap<Int, ViewType<T>>()
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { SmartListAdapter(this) }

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

    override fun getValue(thisRef: Any?, property: KProperty<*>): SmartListAdapter<T> = adapter

    private class ViewType<T : Any>(
        val layout: Int,
        val bindingFactory: (View) -> ViewBinding,
        val bind: (ViewBinding, T, Int, List<Any>) -> Unit,
        val listeners: Array<out ViewTypeSpec.ViewClick<T>>,
    )

    /** The first step: the selector fixes the items' type. */
    object Builder {
        fun <T : Any> setViewTypeSelector(selector: (T) -> Int): SmartListAdapterDelegate<T> = SmartListAdapterDelegate(selector)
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
            items = list.toList()
            notifyDataSetChanged()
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
        fun create(): Builder = Builder
    }
}
