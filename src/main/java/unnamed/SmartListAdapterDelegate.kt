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
 * A list adapter put together from view types: the selector gives each item its view type, and
 * each view type its layout, its binding, how it binds an item and which of its views take
 * clicks. `val adapter by delegate` gives the one adapter of the delegate. A list of one row type
 * starts with `create<T>()`; with a DiffUtil callback, a new list updates only the rows that changed.
 */
class SmartListAdapterDelegate<T : Any> private constructor(
    private val viewTypeSelector: (T) -> Int,
) : ReadOnlyProperty<Any?, SmartListAdapterDelegate.SmartListAdapter<T>> {

    private val viewTypes = HashMap<Int, ViewType<T>>()
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { SmartListAdapter(this) }
    private var diffCallback: DiffUtil.ItemCallback<T>? = null

    fun setDiffUtil(callback: DiffUtil.ItemCallback<T>): SmartListAdapterDelegate<T> = apply { diffCallback = callback }

    /** The one row type of a list made by create<T>(), its binding passed to onBind. */
    fun <VB : ViewBinding> addViewType(
        @LayoutRes typeView: Int,
        bindViewHolder: (View) -> VB,
        onBind: (VB, T, Int, List<Any>) -> Unit,
        vararg listeners: ViewTypeSpec.ViewClick<T>,
    ): SmartListAdapterDelegate<T> = addViewType(SINGLE_VIEW_TYPE, typeView, bindViewHolder, { item, position, payloads ->
        onBind(this, item, position, payloads)
    }, listeners)

    /** The one row type of a list made by create<T>(), its binding the receiver of bind. */
    fun <VB : ViewBinding> viewHolder(
        @LayoutRes layoutId: Int,
        binding: (View) -> VB,
        bind: VB.(item: T, position: Int, payloads: List<Any>) -> Unit,
        vararg listeners: ViewTypeSpec.ViewClick<T>,
    ): SmartListAdapterDelegate<T> = addViewType(SINGLE_VIEW_TYPE, layoutId, binding, bind, listeners)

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

    /** A click on a row's view, with the row's view as the receiver. */
    object Listener {
        fun <T> click(@IdRes viewId: Int, onClick: View.(T) -> Unit): ViewTypeSpec.ViewClick<T> =
            ViewTypeSpec.ViewClick.wrap(ViewTypeSpec.createClick(viewId) { view, item -> view.onClick(item) })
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

                override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                    callback.areItemsTheSame(old[oldPosition], items[newPosition])

                override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                    callback.areContentsTheSame(old[oldPosition], items[newPosition])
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
        private const val SINGLE_VIEW_TYPE = 0

        fun create(): Builder = Builder

        /** A list of one row type (addViewType or viewHolder with its layout). */
        @JvmName("createOfOneType")
        fun <T : Any> create(): SmartListAdapterDelegate<T> = SmartListAdapterDelegate { SINGLE_VIEW_TYPE }
    }
}

/** A click on a row's view with this id (SmartListAdapterDelegate.addViewType). */
fun <T> click(@IdRes viewId: Int, onClick: (View, T) -> Unit): SmartListAdapterDelegate.ViewTypeSpec.ViewClick<T> =
    SmartListAdapterDelegate.ViewTypeSpec.ViewClick.wrap(SmartListAdapterDelegate.ViewTypeSpec.createClick(viewId, onClick))
