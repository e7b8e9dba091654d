/*
 * Base for bottom sheet fragments that inflate a layout, bind it lazily and connect an MVI view
 * model's state and one-off effects to render hooks. onViewCreated finds the BottomSheetBehavior,
 * configures it in onBehaviorCreated, then calls onOpened, viewCreated and the view model's
 * onInitialized in that order. The behavior callback feeds hiddenState, and each change in it runs
 * onHidden, which cancels running work, or onOpened, which restarts state rendering. UI effects
 * are collected whenever the view is started, regardless of whether the sheet is hidden.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import ru.sytetor.android.R
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * isHideable drives cancelability, cancel on outside touch and the behavior's hideability, and
 * forces the sheet expanded when false; binder turns the inflated root into VB.
 */
abstract class BaseBindingBottomSheet<
        VB : ViewBinding,
        VM : MviViewModel<S, *, SF>,
        SF : UiEffect,
        S : Any
        >(
    private val isHideable: Boolean = true,
    @LayoutRes
    private val layoutRes: Int,
    private val binder: (View) -> VB,
) : BottomSheetDialogFragment() {

    // Set in onViewCreated and cleared in onDestroyView, so it is null outside the view lifecycle.
    protected var behavior: BottomSheetBehavior<View>? = null
        private set

    // Kept so onDestroyView can remove the same callback instance; an override of
    // onBehaviorCreated that skips super leaves nothing to remove.
    protected var behaviorCallback: BottomSheetBehavior.BottomSheetCallback? = null

    // Filled by Injector.inject in onAttach.
    @Inject
    protected lateinit var viewModelFactory: ViewModelProvider.Factory

    // Parent job of every launchWhenOpened coroutine; cancelling its children in onHidden stops them all
    // together, independent of the view lifecycle.
    private val openedSheetViewContext = SupervisorJob()

    private var viewBinding: VB? = null

    /** Bound to the view on first use; valid until onDestroyView. */
    protected val binding: VB
        get() = viewBinding ?: binder(requireView()).also { viewBinding = it }

    protected val displaySize by DisplaySize

    final override fun getTheme() = R.style.BottomSheetDialogThemeMy

    abstract val viewModel: VM

    // Returns the instance already in the owner's store for clazz, or creates one with this
    // factory; passing a parent as owner shares the instance.
    protected fun <T : ViewModel> ViewModelProvider.Factory.createOfOwner(
        viewModelStoreOwner: ViewModelStoreOwner,
        clazz: Class<T>,
    ): T = ViewModelProvider(viewModelStoreOwner, this)[clazz]

    // The launched job is a child of openedSheetViewContext, so onHidden cancels the whole repeat
    // loop and nothing restarts until onOpened launches again; repeatOnLifecycle still ends it
    // when the view lifecycle is destroyed.
    protected fun launchWhenOpened(action: suspend () -> Unit) {
        viewLifecycleOwner.lifecycleScope
            .launch(openedSheetViewContext) { repeatOnLifecycle(Lifecycle.State.RESUMED) { action() } }
    }

    // Unlike launchWhenOpened, this is not cancelled by onHidden.
    protected fun launchWhenResumed(action: suspend () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.RESUMED) { action() } }
    }

    protected fun launchWhenStarted(action: suspend () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { action() } }
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so injected fields are set before any later creation
        // callback.
        Injector.inject(this)
        super.onAttach(context)
    }

    private val statusBarHeight: Int
        get() {
            // A zero id means the platform dimen was not found.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                (24 * resources.displayMetrics.density).toInt() // 24dp в пикселях (запасной вариант)
            }
        }

    // Example for the embedded case on API 35+ at density 2.0 with a 48px status bar: 48 + 320 =
    // 368px offset. The dialog case uses 8% of displaySize instead.
    protected open fun onBehaviorCreated(behavior: BottomSheetBehavior<*>) {
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // StateFlow ignores equal values, so consecutive visible states such as DRAGGING
                // then EXPANDED cause only one switch.
                lifecycleScope.launch { hiddenState.emit(newState == BottomSheetBehavior.STATE_HIDDEN) }
                // The parent hears onSheetShown for every non-hidden state, including dragging and
                // settling, so it can fire repeatedly.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) (parentFragment as? DialogListener)?.onSheetHidden()
                else (parentFragment as? DialogListener)?.onSheetShown()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        }
        behavior.addBottomSheetCallback(callback)
        this.behaviorCallback = callback
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && !showsDialog) {
            val paddingPx = (160 * resources.displayMetrics.density).toInt()
            behavior.expandedOffset = statusBarHeight + paddingPx
        } else {
            val expandedBottomSheetOffsetPercent = 8.0
            behavior.expandedOffset =
                BottomSheetOffsets.percentOf(displaySize, expandedBottomSheetOffsetPercent)
        }
        behavior.isHideable = isHideable
        when (isHideable) {
            true -> Unit
            false -> behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    // Back press and outside touch dismiss the dialog only when the sheet is hideable.
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).also {
            this@BaseBindingBottomSheet.isCancelable = isHideable
            it.setCanceledOnTouchOutside(isHideable)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback and references are dropped here, so a recreated view gets a fresh behavior
        // and binding.
        behaviorCallback?.let { behavior?.removeBottomSheetCallback(it) }
        behavior = null
        viewBinding = null
    }

    open fun onHidden() {
        // This cancels every coroutine in the view model's scope, not only those started by this
        // sheet; the scope stays active, so later launches still work.
        viewModel.viewModelScope.coroutineContext.cancelChildren()
        openedSheetViewContext.cancelChildren()

    }

    // Starts false, matching the open state rendered during onViewCreated.
    private val hiddenState = MutableStateFlow(false)

    open fun onOpened() {
        // Each call adds a new collector, so a direct call while the previous collector is still
        // running renders each state twice.
        launchWhenOpened { viewModel.stateFlow.onEach { state -> binding.renderState(state) }.collect() }
    }

    protected companion object {
        const val EXPANDED_OFFSET_PERCENT = 8.0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // StateFlow delivers its current value first; it is skipped because onOpened is called
            // below, and equal consecutive values never repeat a call. collectLatest cancels an
            // unfinished handler when the state flips.
            hiddenState.drop(1).collectLatest { isHidden ->
                when (isHidden) {
                    true -> onHidden()
                    false -> onOpened()
                }
            }
        }
        launchWhenStarted {
            viewModel.uiEffectsFlow.onEach { uiEffect -> binding.renderUiEffect(uiEffect) }.collect()
        }

        val sheet = binding.root as ViewGroup
        // In a dialog the behavior belongs to the container wrapping the layout, hence the parent.
        behavior =
            when (showsDialog) {
                true -> BottomSheetBehavior.from(sheet.parent as View)
                false -> BottomSheetBehavior.from(sheet)
            }



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && showsDialog) {
            // Handle edge to edge
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Only the bottom padding is replaced, so content clears the navigation bar while
                // the other paddings stay as set.
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemBarsInsets.bottom)
                insets
            }
        }

        // The behavior is configured before state collection starts, and the view model is told it
        // is initialized only after the subclass has set up its views.
        onBehaviorCreated(checkNotNull(behavior))
        onOpened()
        viewCreated(binding = binding)
        viewModel.onInitialized()
    }

    abstract fun viewCreated(binding: VB)

    // No-op by default; subclasses override it to react to effects.
    open fun VB.renderUiEffect(uiEffect: SF) = Unit

    open fun VB.renderState(state: S) = Unit

    protected fun showErrorDialog(
        message: String = getString(R.string.error_load),
        onUserUnderstandError: (DialogFragment) -> Unit = { },
    ) = ConfirmDialogFragment.create(
        title = getString(R.string.error),
        message = message,
        positiveButtonText = getString(R.string.understood),
    ).apply {
        // Shown in childFragmentManager, so the dialog belongs to this sheet's fragment.
        setButtonAction(onUserUnderstandError)
    }.show(childFragmentManager, null)

}
