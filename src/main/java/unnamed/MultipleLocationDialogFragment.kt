/*
 * Shows a bottom sheet listing the locations whose ids arrive as arguments. A LocationsViewModel
 * scoped to this fragment loads them, and each LocationUiState it emits is rendered into a
 * three-view-type RecyclerView. Two view models come from the parent fragment and are shared with
 * it. MapViewModel gets a LocationSelected intent when a row is clicked. MapIntentViewModel
 * supplies Refresh requests and gets a MapIntents signal after loading completes, loading fails,
 * or the sheet is hidden. The collectors tied to being opened run only while the sheet is open.
 */
package unnamed

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import ru.sytetor.android.R
import ru.sytetor.android.databinding.DialogMultipleLocationBinding
import ru.sytetor.android.databinding.ItemLocationBinding
import ru.sytetor.android.databinding.ItemLocationLastEmptyBinding
import ru.sytetor.android.databinding.ItemLocationTopBinding
import unnamed.SmartListAdapterDelegate.ViewTypeSpec

class MultipleLocationDialogFragment :
    BaseBindingBottomSheet<DialogMultipleLocationBinding, LocationsViewModel, UiEffect, LocationUiState>(binder = DialogBinder, layoutRes = R.layout.dialog_multiple_location) {
    /**
     *
     * Args
     *
     */
    private val argumentLocationIds by ArgumentDelegates.intArrayArgument(
        this, "KEY_ARGUMENT_VENDINGS_ID", defaultValue = intArrayOf()
    )
    /**
     * Defaults to true, so a missing argument still appends the trailing row in renderViewState.
     */
    private val argumentIsButtonChargeVisible by ArgumentDelegates.booleanArgument(
        this, "KEY_ARGUMENT_BUTTON_CHARGE_VISIBILITY", true
    )

    /***
    Dependency
     ***/
    @Inject
    lateinit var locationViewModelFactory: LocationViewModelFactory

    /**
     * Resolved through the parent fragment's ViewModelProvider, so parent and sheet share one
     * instance. It needs a parent fragment at first access and is not thread-safe, because it uses
     * LazyThreadSafetyMode.NONE.
     */
    private val parentViewModel: MapViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireParentFragment(), viewModelFactory).get(MapViewModel::class.java)
    }

    private val intentViewModel: MapIntentViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireParentFragment(), viewModelFactory).get(
            MapIntentViewModel::class.java
        )
    }

    /**
     * Scoped to this fragment and built from the argument ids. locationViewModelFactory must
     * already be injected when this is first read.
     */
    private val locationViewModel: LocationsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            LocationsViewModel.create(locationViewModelFactory, argumentLocationIds.toList())
        ).get(LocationsViewModel::class.java)
    }
    override val viewModel: LocationsViewModel
        get() = locationViewModel

    /**
     * Resets this sheet's state to Empty before the parent selects the clicked item's id with
     * editing allowed.
     */
    private val onItemClick: (View, NavigationTarget) -> Unit = { _, item ->
        viewModel.intent(LocationsState.Empty)
        parentViewModel.intent(
            MapIntent.LocationSelected(item.id, allowEdit = true)
        )
    }
    /**
     * Fills the top row. The take warning shows when distance is zero or less, and the put warning
     * shows unless duration is positive. For example, distance 0 and duration 5 show the take
     * warning and hide the put warning.
     */
    private val topItemOnBind: ItemLocationTopBinding.(
        item: NavigationTarget,
        position: Int,
        payloads: List<Any>,
    ) -> Unit = { item, _, _ ->
        textView1.text = item.address
        textView8.text = item.name

        textView4.text = getString(R.string.location_navigate_time, item.navigateTime)
        textView7.text = item.distance.toString()
        textView6.text = item.duration.toString()
        imgWarningTake.visibility = if (item.distance <= 0) View.VISIBLE else View.GONE
        imgWarningPut.visibility = if (item.duration > 0) View.GONE else View.VISIBLE
    }
    /**
     * Same rules as topItemOnBind, applied to the regular row layout and its own view ids.
     */
    private val itemOnBind: ItemLocationBinding.(
        item: NavigationTarget,
        position: Int,
        payloads: List<Any>,
    ) -> Unit = { item, _, _ ->
        text1.text = item.address
        text8.text = item.name

        text4.text = getString(R.string.location_navigate_time, item.navigateTime)
        text7.text = item.distance.toString()
        text6.text = item.duration.toString()
        imgWarningTake.visibility = if (item.distance <= 0) View.VISIBLE else View.GONE
        imgWarningPut.visibility = if (item.duration > 0) View.GONE else View.VISIBLE
    }
    /**
     * Item kinds map to layouts: 0 is the top row, 1 a regular row, 2 the trailing row. Only types
     * 0 and 1 attach the imageView8 click that runs onItemClick.
     */
    private val adapterDelegate = SmartListAdapterDelegate.create()
        .setViewTypeSelector(ViewTypeGetter)
        .addViewType(
            0,
            layout = R.layout.item_location_top,
            bindingFactory = TopItemBinder,
            onBind = topItemOnBind,
            listeners = arrayOf(ViewTypeSpec.ViewClick.wrap(ViewTypeSpec.createClick(R.id.imageView8, onItemClick)))
        )
        .addViewType(
            1,
            layout = R.layout.item_location,
            bindingFactory = ItemBinder,
            onBind = itemOnBind,
            listeners = arrayOf(ViewTypeSpec.ViewClick.wrap(ViewTypeSpec.createClick(R.id.imageView8, onItemClick)))
        )
        .addViewType(
            2,
            layout = R.layout.item_location_last_empty,
            bindingFactory = LastEmptyBinder,
            onBind = EmptyItemRenderer::hideViewHolder,
        )

    /**
     * The adapter is supplied by the delegate, so the same instance outlives individual views.
     */
    private val adapter by adapterDelegate

    override fun DialogMultipleLocationBinding.renderState(state: LocationUiState) {
        renderViewState(state)
    }

    override fun viewCreated(viewBinding: DialogMultipleLocationBinding) {
        viewBinding.setUpViews()
    }


    /**
     * Content is shown only when the state is neither loading nor failed. With isLoading true and
     * isError false, content and error are hidden and only the loading layout is visible.
     */
    fun DialogMultipleLocationBinding.renderViewState(model: LocationUiState) {
        binding.root.isVisible = !model.isHidden
        if (!model.isLoading && !model.isError) {
            ViewAnimator.show(layoutContent, withAlpha = true)
        } else {
            ViewAnimator.hide(layoutContent, withAlpha = false)
        }

        if (model.isError) {
            ViewAnimator.show(layoutError, true)
        } else {
            ViewAnimator.hide(layoutError, false)
        }

        layoutLoading.isVisible = model.isLoading
        // Copying to a mutable list keeps the appended trailing item out of the state's own list.
        val list = model.locationItems.toMutableList()
        // Trailing item is appended only when the charge button is shown
        if (argumentIsButtonChargeVisible) {
            // Added after all loaded items, so it always renders last.
            list.add(NavigationTarget.UnnamedRoute())
        }
        adapter.submitList(list)
    }

    /**
     * Must run after the view exists, because requireView is called first.
     */
    fun DialogMultipleLocationBinding.setUpViews() {
        val view = requireView()
        ViewAnimator.applyBackground(
            view, resources.getDimension(
                R.dimen.location_dialog_corner_radius
            ), ContextCompat.getColor(requireContext(), R.color.location_dialog_background), 1f, 1f
        )
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        // Each Idle intent moves the view model to Loading and re-expands the sheet. The behavior
        // may still be null, in which case only the intent is sent.
        launchWhenResumed {
            viewModel.mIntentFlow
                .filter { it is LocationsState.Idle }
                .collect {
                    viewModel.intent(LocationsState.Loading)
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
        }
    }

    /**
     * Skipping the collapsed state means dragging down hides the sheet instead of parking it
     * half-open.
     */
    override fun onBehaviorCreated(behavior: BottomSheetBehavior<*>) {
        super.onBehaviorCreated(behavior)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        // Min and max height are both 90% of the display, which fixes the sheet height regardless
        // of list length.
        binding.root.minHeight = DisplayUtils.percentOf(displaySize, 90.0)
        binding.root.maxHeight = DisplayUtils.percentOf(displaySize, 90.0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter means the fragment-held adapter no longer points at a destroyed
        // RecyclerView.
        binding.recyclerView.adapter = null
    }

    override fun onHidden() {
        super.onHidden()
        // Sends MapIntents with needTrigger false to the shared intent model when the sheet is
        // hidden.
        intentViewModel.intent(IntentActions.MapIntents(needTrigger = false))
    }


    override fun onOpened() {
        super.onOpened()
        // Reload the locations on a map refresh request once the map is ready
        launchWhenOpened {
            intentViewModel.mIntentFlow
                .filterIsInstance<IntentActions.Refresh>()
                .filter {
                    // The parent state is read at the moment each Refresh arrives, so refreshes
                    // received before the map is ready are dropped, not queued.
                    val state = parentViewModel.state
                    state.isReady()
                }
                .collect {
                    viewModel.reload()
                }
        }

        // A completed load reports needTrigger false, matching the hidden case.
        launchWhenOpened {
            viewModel.mIntentFlow
                .filterIsInstance<LocationsState.LoadingCompleted>()
                .collect { (locationItems) ->
                    intentViewModel.intent(IntentActions.MapIntents(needTrigger = false))
                }
        }

        // A failed load is the only path here that reports needTrigger true.
        launchWhenOpened {
            viewModel.mIntentFlow
                .filterIsInstance<LocationsState.Failed>()
                .collect {
                    intentViewModel.intent(
                        IntentActions.MapIntents(
                            needTrigger = true
                        )
                    )
                }
        }
    }

    companion object Factory {
        fun newInstance(locationIds: IntArray, isButtonChargeVisible: Boolean) =
            MultipleLocationDialogFragment().apply {
                // These keys must match the ones read by the argument delegates, or the sheet
                // falls back to no ids and a visible trailing row.
                arguments = bundleOf(
                    "KEY_ARGUMENT_VENDINGS_ID" to locationIds,
                    "KEY_ARGUMENT_BUTTON_CHARGE_VISIBILITY" to isButtonChargeVisible
                )
            }
    }

    /**
     * BindingFactory
     */
    private object DialogBinder : (View) -> DialogMultipleLocationBinding {
        /**
         * Passed to the base class as binder to bind the dialog layout.
         */
        override fun invoke(view: View) = DialogMultipleLocationBinding.bind(view)
    }

    private object ViewTypeGetter : (NavigationTarget) -> Int {
        override fun invoke(item: NavigationTarget): Int {
            // The kind is used directly as the view type, so it must be 0, 1 or 2 to match a
            // registered layout.
            return item.kind
        }
    }

    private object TopItemBinder : (View) -> ItemLocationTopBinding {
        override fun invoke(view: View) = ItemLocationTopBinding.bind(view)
    }

    private object ItemBinder : (View) -> ItemLocationBinding {
        override fun invoke(view: View) = ItemLocationBinding.bind(view)
    }

    private object LastEmptyBinder : (View) -> ItemLocationLastEmptyBinding {
        override fun invoke(view: View) = ItemLocationLastEmptyBinding.bind(view)
    }

    /**
     *
     * EmptyRenderer
     *
     */
    private object EmptyItemRenderer {
        fun hideViewHolder(
            binding: ItemLocationLastEmptyBinding,
            item: NavigationTarget,
            position: Int,
            payloads: List<Any>,
        ) {
            // Collapses the trailing row to GONE. The unused parameters only satisfy the onBind
            // signature.
            binding.root.isGone = true
        }

    }
}
