/*
 * Builds a RecyclerView ListAdapter from per-viewType layout specs and hands it to a Fragment as a
 * read-only delegated property. Callers configure the delegate through chained setters, and the
 * first property read creates one BindingAdapter that every later read reuses. The adapter reads
 * the spec map and the selector each time it uses them, but reads the diff callback only once, so
 * setDiffUtil must be called before that first read. Each view type's spec drives inflation,
 * binding through its binder, click wiring when the holder is created, and onBind on every bind.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.jvm.JvmInline
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The constructor is private, so instances come only from create().
 */
class BindingAdapterDelegate<T>
private constructor(): ReadOnlyProperty<Fragment, BindingAdapterDelegate<T>.BindingAdapter> {
    private var diffUtil: ItemCallback<T>? = null
    /**
     * Keyed by viewType. A second addViewType call with the same viewType replaces the earlier
     * spec.
     */
    private var viewHolderSpecs = HashMap<Int, ViewTypeSpec<T, ViewBinding>>()
    /**
     * Consulted only when no spec exists for a viewType. A holder found here is returned as is.
     */
    private var viewHolders = HashMap<Int, BindingViewHolder<T>>()
    /**
     * When this is null, every item gets the default viewType 0, which matches the default of
     * addViewType.
     */
    private var viewTypeSelector: ((T) -> Int)? = null

    fun setDiffUtil(diffUtil: ItemCallback<T>): BindingAdapterDelegate<T> {
        this.diffUtil = diffUtil
        return this
    }

    @Suppress("UNCHECKED_CAST")
    private val defaultAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // The lazy uses no locking, so the first access and all others must happen on one thread.
        // The equality fallback is cast from ItemCallback<Any>, which works because generics are
        // erased.
        BindingAdapter(diffUtil ?: createDiffCallback() as ItemCallback<T>)
    }

    /**
     * Every Fragment and property that shares this delegate instance gets the same adapter.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): BindingAdapter {
        return defaultAdapter
    }

    /**
     * Add a viewType which can be inflated and bound
     * @param viewType Default = 0, a unique viewType is recommended
     * @param layoutRes ItemView's layoutResId
     * @param binder The view-binder that binds the inflated item view
     * @param onBind The on-bind function that binds [T] to [VB] with additional properties
     * @param clicks Click handlers with bound [T]
     * @param stable True if items are persistent and stable, otherwise false
     */
    fun <VB : ViewBinding> addViewType(
        viewType: Int = 0,
        layoutRes: Int,
        binder: (View) -> VB,
        onBind: (VB, T, Int, List<Any>) -> Unit,
        clicks: Array<ViewTypeSpec.ViewHolderClick<T>> = emptyArray(),
        stable: Boolean = true,
    ): BindingAdapterDelegate<T> {
        // The cast lets specs of different binding types share one map. onBind always receives the
        // binding made by the same spec's binder.
        @Suppress("UNCHECKED_CAST")
        viewHolderSpecs[viewType] = ViewTypeSpec(layoutRes, binder, onBind, clicks) as ViewTypeSpec<T, ViewBinding>
        return this
    }

    /**
     * Select a viewType for the item [T]
     */
    fun setViewTypeSelector(block: (T) -> Int): BindingAdapterDelegate<T> {
        // Results must match a registered viewType, or onCreateViewHolder throws.
        viewTypeSelector = block
        return this
    }

    inner class BindingAdapter(diffUtil: ItemCallback<T>)
        : ListAdapter<T, BindingViewHolder<T>>(diffUtil) {

        private fun bindItem(holder: BindingViewHolder<T>, position: Int, payloads: List<Any>) {
            holder.bind(getItem(position), position, payloads)
        }

        override fun onBindViewHolder(holder: BindingViewHolder<T>, position: Int) {
            // A full rebind passes an empty payload list, so onBind can tell it apart from a
            // partial update.
            bindItem(holder, position, emptyList())
        }

        override fun onBindViewHolder(holder: BindingViewHolder<T>, position: Int, payloads: List<Any>) {
            bindItem(holder, position, payloads)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<T> {
            return when (val holder: ViewTypeSpec<T, ViewBinding>? = viewHolderSpecs[viewType]) {
                // With no spec and no stored holder, this throws, for example "No ViewHolder found
                // for ViewType 3".
                null -> viewHolders[viewType] ?: throw errorFactory(viewType)
                else -> {
                    // The parent supplies layout params; attachToRoot is false because
                    // RecyclerView attaches the view itself.
                    val view = LayoutInflater.from(parent.context).inflate(holder.layoutRes, parent, false)
                    BoundViewHolder(holder, view)
                }
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        open inner class BoundViewHolder(
            private val viewHolder: ViewTypeSpec<T, ViewBinding>,
            view: View,
        ): BindingViewHolder<T>(view) {

            /**
             * The binder runs once per holder, and the same binding is reused on every rebind.
             */
            private val binding = viewHolder.binder(view)

            init {
                for (viewHolderClick in viewHolder.clicks) {
                    // Listeners are set once per holder. The `!!` throws if the layout lacks the
                    // view id.
                    itemView.findViewById<View>(viewHolderClick.viewId)!!.setOnClickListener { handleClick(viewHolderClick.click, this, it) }
                }
            }

            private fun handleClick(click: Pair<Int, (View, T) -> Unit>, holder: BoundViewHolder, view: View) {
                val block = click.second
                // The item is read at click time, so a click uses the last bound item and is
                // ignored before the first bind.
                val item = holder.item ?: return
                block(view, item)
            }

            /**
             * This is initialised after the init block, which is fine because listeners read it
             * only when clicked.
             */
            private var item: T? = null

            override fun bind(item: T, position: Int, payloads: List<Any>) {
                this.item = item
                viewHolder.onBind(binding, item, position, payloads)
            }
        }

        override fun getItemViewType(position: Int) = when (val viewTypeSelector = viewTypeSelector) {
            null -> super.getItemViewType(position)
            else -> viewTypeSelector(getItem(position))
        }

    }

    abstract class BindingViewHolder<T> internal constructor(view: View): RecyclerView.ViewHolder(view) {
        abstract fun bind(item: T, position: Int, payloads: List<Any>)
    }

    class ViewTypeSpec<T, VB : ViewBinding> internal constructor(
        val layoutRes: Int,
        val binder: (View) -> VB,
        val onBind: (VB, T, Int, List<Any>) -> Unit,
        val clicks: Array<ViewHolderClick<T>>,
    ) {
        companion object {
            /**
             * For example, `someId createClick handler` pairs a view id with its handler.
             */
            infix fun <T> Int.createClick(other: (View, T) -> Unit): ViewHolderClick<T> {
                return ViewHolderClick(this to other)
            }
        }

        @JvmInline
        value class ViewHolderClick<T> internal constructor(val click: Pair<Int, (View, T) -> Unit>) {
            val viewId: Int get() = click.first
        }
    }

    companion object {
        private val errorFactory: (Int) -> IllegalArgumentException = { IllegalArgumentException("No ViewHolder found for ViewType $it") }
        fun <T> create() = BindingAdapterDelegate<T>()
        private fun createDiffCallback() = object: ItemCallback<Any>() {
            // Both checks use equals, so an item whose content changed is treated as removed and
            // reinserted.
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
    }
}
