/*
 * Base Fragment for MVI screens. It collects the view model's state and effect flows while the
 * view is resumed and passes each item to overridable render hooks on the binding. onViewCreated
 * launches both collectors, runs bindViews, calls viewModel.onInitialized and, on API 35 and up,
 * installs a window insets listener and requests insets. The binding, loading helper and Rx
 * subscriptions are tied to the view and are dropped in onDestroyView, so a recreated view gets
 * fresh ones. Dialog, toast and loading helpers attach to childFragmentManager.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.sytetor.android.R
import timber.log.Timber

/**
 * viewBindingFactory builds the VB binding from the root view that Fragment inflates from
 * layoutRes; state items of S go to renderState and effects of SF go to renderUiEffect.
 */
abstract class MviFragment<VB : ViewBinding, SF : Any, VM : MviViewModel<S, *, SF>, S : CountrySelectionStateHolder>(
    @LayoutRes layoutRes: Int,
    private val viewBindingFactory: (View) -> VB
) : Fragment(layoutRes) {

    /**
     * Null before the first binding access and again after onDestroyView, so the getter rebinds
     * against the current view; requireView throws if there is no view.
     */
    private var viewBinding: VB? = null

    /** Bound to the view on first use; valid until onDestroyView. */
    protected val binding: VB
        get() = viewBinding ?: viewBindingFactory(requireView()).also { viewBinding = it }

    /**
     * Read in onViewCreated for its stateFlow and uiEffectsFlow, then told it is initialized.
     */
    protected abstract val viewModel: VM
    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    protected lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first setLoading, then detached and nulled in onDestroyView.
     */
    private var loadingHelper: LoadingHelper? = null

    private fun initLoadingHelper() {
        this.loadingHelper = LoadingHelper(childFragmentManager).apply { attach() }
    }

    /**
     * Reset to false in each onViewCreated and set true on every applyWindowInsets call, whatever
     * the API level or the disabled flag.
     */
    private var insetsApplied = false
    /**
     * Default answer of isInsetsDisabled; subclasses override that method instead of this field.
     */
    private val insetsDisabled = false

    /**
     * Gates forwarding of insets to child fragments.
     */
    private val isViewAlive: Boolean
        get() = isAdded && !isDetached

    fun isInsetsApplied() = insetsApplied

    protected open fun isInsetsDisabled(): Boolean = insetsDisabled

    /** Sets up the views once bound; by default the binding's onViewBound. */
    open fun bindViews(binding: VB) = binding.onViewBound()

    /**
     * Default hook that bindViews calls once per created view.
     */
    open fun VB.onViewBound(): Unit = Unit

    /**
     * Called for each state collected while the view lifecycle is RESUMED.
     */
    open fun VB.renderState(state: S): Unit = Unit

    /**
     * Called for each effect collected while the view lifecycle is RESUMED.
     */
    open fun VB.renderUiEffect(effects: SF): Unit = Unit

    /**
     * Padding and margin changes only happen on API 35 and up and when not disabled, but insets
     * are forwarded to child MVI fragments at any API level.
     */
    open fun applyWindowInsets(insets: WindowInsets) {
        insetsApplied = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && !isInsetsDisabled()) {

            val topInset: Int = insets.topInset()
            val bottomInset: Int = insets.bottomInset()

            // Map screens choose the layout by the icon their toolbarItem reports.
            if (this is MapStateListener) {
                val mapState = toolbarItem()
                // No solid toolbar, so the content pads itself under both the status bar and the
                // navigation bar.
                if (mapState.toolbarIcon == TopBarIcon.HIDE || mapState.toolbarIcon == TopBarIcon.TRANSPARENT) {
                    binding.root.updatePadding(top = topInset, bottom = bottomInset)
                } else {
                    // A visible toolbar sits above the content, so shift the root below it and the status bar
                    val layoutParams = binding.root.layoutParams
                    // Only a root that already has a positive top margin is moved. For example, a
                    // 168 px toolbar height and a 72 px top inset give a topMargin of 240.
                    if (layoutParams is ViewGroup.MarginLayoutParams && layoutParams.topMargin > 0) {
                        val toolbarHeight = resources.getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material)
                        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            topMargin = toolbarHeight + topInset
                        }
                    }
                    binding.root.updatePadding(bottom = bottomInset)
                }
            } else {
                // Screens that are not map screens only pad the bottom.
                binding.root.updatePadding(bottom = bottomInset)
            }
        }

        // Nested MVI fragments receive the same insets
        if (isViewAlive) {
            // Children whose view is not created yet are skipped; an MVI child installs its own
            // listener in onViewCreated.
            childFragmentManager.fragments.filterIsInstance<MviFragment<*, *, *, *>>()
                .filter { it.isViewAlive && it.view != null }
                .forEach { it.applyWindowInsets(insets) }
        }
    }

    /**
     * Each subscription goes into disposables, so it ends when the view is destroyed. By default,
     * errors are only logged at debug level.
     */
    protected fun <T> Observable<T>.safeSubscribe(
        onComplete: () -> Unit = {},
        onError: (Throwable) -> Unit = { Timber.d(it) },
        onNext: (T) -> Unit = {},
    ) : Disposable = this.subscribe(onNext, onError, onComplete).also { disposables.add(it) }

    /**
     * Cleared rather than disposed in onDestroyView, so it accepts subscriptions again for the
     * next view.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    protected fun showErrorDialog(
        message: String = getString(R.string.error_default),
        onErrorApplied: (DialogFragment) -> Unit = {}
    ) {
        with(
            ConfirmDialogFragment.create(
                getString(R.string.dialog_title_error),
                message,
                getString(R.string.dialog_button_close)
            )
        ) {
            // onErrorApplied receives the dialog when its button action fires.
            setButtonAction(onErrorApplied)
            // The qualified receiver is needed because, inside with, a bare childFragmentManager
            // would resolve to the dialog's own manager.
            show(this@MviFragment.childFragmentManager, null)
        }
    }

    protected fun showMaterialDialog(
        title: String = getString(R.string.dialog_title_caution),
        message: String,
        positiveButtonText: String,
        negativeButtonText: String = getString(R.string.btnFeedbackBack),
    ) {
        ConfirmDialogFragment.newInstance(
            title = title,
            message = message,
            okButtonText = positiveButtonText,
            cancelButtonListener = negativeButtonText,
            enableBackDismiss = true,
        ).show(childFragmentManager, "MaterialCancelDialog")
    }


    /**
     * Creates the helper on demand, so it also works after a view was destroyed and recreated.
     */
    protected fun setLoading(loading: Boolean) {
        if (loadingHelper == null) {
            initLoadingHelper()
        }
        loadingHelper?.showProgress(loading)
    }

    protected fun showMaterialErrorDialog(
        message: String = getString(R.string.error_default),
        positiveButtonText: String = getString(R.string.dialog_button_close),
        title: String = getString(R.string.dialog_title_error),
    ) {
        ConfirmDialogFragment.create(title, message, positiveButtonText)
            .show(childFragmentManager, "MaterialConfirmDialog")
    }

    protected fun showToast(
        @StringRes messageRes: Int,
        isSuccess: Boolean = false,
        isWarning: Boolean = false,
        yOffset: Int = resources.getDimension(R.dimen.top_offset_custom_toast).toInt()
    ) {
        // Success takes precedence when both flags are true; null keeps the layout's own card
        // color.
        val backgroundColorRes: Int? = when {
            isSuccess -> R.color.toast_success_background
            isWarning -> R.color.toast_warning_background
            else -> null
        }

        val textColorRes = when {
            // Success and warning share one text color.
            isSuccess || isWarning -> R.color.toast_success_text_color
            else -> R.color.toast_default_text_color
        }

        val toast = Toast.makeText(requireContext(), String(), Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.TOP, 0, yOffset)
        }

        // The custom layout replaces the toast's default view.
        val toastLayout = layoutInflater.inflate(R.layout.custom_toast_layout, null)
        backgroundColorRes?.let { colorRes ->
            (toastLayout as MaterialCardView).apply {
                setCardBackgroundColor(ContextCompat.getColor(requireContext(), colorRes))
            }
        }
        // requireViewById throws if the layout has no toast_text view.
        toastLayout.requireViewById<TextView>(R.id.toast_text).apply {
            setTextColor(ContextCompat.getColor(requireContext(), textColorRes))
            text = getString(messageRes)
        }

        toast.view = toastLayout
        toast.show()
    }

    /**
     * Same styling as the resource overload, but with the given text.
     */
    protected fun showToast(
        string: String,
        isSuccess: Boolean = false,
        isWarning: Boolean = false,
        yOffset: Int = resources.getDimension(R.dimen.top_offset_custom_toast).toInt()
    ) {
        val backgroundColorRes: Int? = when {
            isSuccess -> R.color.toast_success_background
            isWarning -> R.color.toast_warning_background
            else -> null
        }

        val textColorRes = when {
            isSuccess || isWarning -> R.color.toast_success_text_color
            else -> R.color.toast_default_text_color
        }

        val toast = Toast.makeText(requireContext(), string, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.TOP, 0, yOffset)
        }

        val toastLayout = layoutInflater.inflate(R.layout.custom_toast_layout, null)
        backgroundColorRes?.let { colorRes ->
            (toastLayout as MaterialCardView).apply {
                setCardBackgroundColor(ContextCompat.getColor(requireContext(), colorRes))
            }
        }
        toastLayout.requireViewById<TextView>(R.id.toast_text).apply {
            setTextColor(ContextCompat.getColor(requireContext(), textColorRes))
            text = string
        }

        toast.view = toastLayout
        toast.show()
    }

    fun launchWhenResumed(action: suspend () -> Unit) {
        // Tied to the view lifecycle, so the action is cancelled when the view is destroyed.
        // Calling this before the view exists throws.
        viewLifecycleOwner.lifecycleScope.launch {
            // The action starts each time the view reaches RESUMED and is cancelled when the view
            // drops below that state.
            repeatOnLifecycle(Lifecycle.State.RESUMED) { action() }
        }
    }


    override fun onAttach(context: Context) {
        // Injection runs before the superclass attach.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The helper is detached before the binding and subscriptions are released.
        loadingHelper?.detach()
        loadingHelper = null
        viewBinding = null
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collectors run later, at RESUMED, so bindViews below has already set up the views
        // when the first state is rendered.
        launchWhenResumed {
            viewModel.stateFlow
                .onEach { binding.renderState(it) }
                .collect()
        }
        launchWhenResumed {
            viewModel.uiEffectsFlow
                .onEach { binding.renderUiEffect(it) }
                .collect()
        }

        bindViews(binding)
        // The view model is notified only after the views are bound.
        viewModel.onInitialized()
        // The flag is reset so it reflects only insets delivered to this view.
        insetsApplied = false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            view.setOnApplyWindowInsetsListener { _, insets ->
                applyWindowInsets(insets)
                // Insets are returned unconsumed, so the view's children still receive them.
                insets
            }
            // Forces a dispatch so the new listener runs even if insets were already delivered.
            view.requestApplyInsets()
        }
    }
}
