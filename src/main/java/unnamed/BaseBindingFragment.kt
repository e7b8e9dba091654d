/*
 * A base fragment that inflates its view binding through the function passed to its constructor
 * and holds that binding only while the view exists. When a view is created, it registers a
 * back-press callback tied to the view lifecycle. On API 35 and above it also listens for window
 * insets. It turns those insets into padding or margins on the root view and passes them on to
 * child fragments. Rx subscriptions made through safeSubscribe are disposed in onDestroyView, and
 * the loading helper is created on first use and dropped in onStop.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding
import androidx.appcompat.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpAppCompatFragment
import timber.log.Timber

abstract class BaseBindingFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : MvpAppCompatFragment(), BackPressHandler {

  /**
   * Set in onCreateView and cleared in onDestroyView; binding throws NullPointerException if read
   * outside that window.
   */
  private var _binding: VB? = null
  /**
   * Clearing it in onDestroyView disposes the subscriptions but keeps the container usable for the
   * next view.
   */
  private val disposables: CompositeDisposable = CompositeDisposable()
  /**
   * Reset to false for each new view and set to true as soon as applyWindowInsets runs.
   */
  var insetsApplied = false
  /**
   * Created lazily by setProgressShown or setErrorShown and released in onStop, so the first call
   * after a restart builds a new one.
   */
  private var stateHelper: LoadingHelper? = null

  /**
   * Only checks isAdded and not detached.
   */
  private val isAttachedAndVisible: Boolean
    get() = isAdded && !isDetached

  val binding: VB
    get() = _binding!!

  private fun initStateHelper() {
    stateHelper = LoadingHelper(childFragmentManager).apply { attach() }
  }

  override fun onAttach(context: Context) {
    // Injection happens before super.onAttach, so dependencies are set before any later lifecycle
    // callback.
    Injector.inject(this)
    super.onAttach(context)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // attachToRoot is false because the fragment manager adds the returned root to the container
    // itself.
    _binding = inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    insetsApplied = false
    (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        // A subclass returns true from interceptBackPress to consume the press. Otherwise it goes
        // to the activity's other handlers: this callback steps aside while the press is passed
        // on, as it would otherwise receive it again. The callback is removed with the view
        // lifecycle.
        if (!interceptBackPress()) {
          isEnabled = false
          (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
          isEnabled = true
        }
      }
    })
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      view.setOnApplyWindowInsetsListener(::applyInsets)
      // Asks for a fresh dispatch so the new listener runs even if insets were already dispatched.
      view.requestApplyInsets()
    }
  }

  private fun applyInsets(view: View, insets: WindowInsets): WindowInsets {
    applyWindowInsets(insets)
    // Returned unchanged, so the insets are not consumed here.
    return insets
  }

  override fun interceptBackPress(): Boolean {
    return false
  }

  open fun applyWindowInsets(insets: WindowInsets) {
    insetsApplied = true
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      val top = insets.topInset()
      val bottom = insets.bottomInset()
      // A MapStateListener with a visible toolbar gets its top margin and bottom padding adjusted.
      // With a hidden or transparent toolbar it takes the top inset as top padding. Any other
      // fragment only gets bottom padding, and left and right padding are always kept. Example:
      // top 80, bottom 40, visible toolbar: margin becomes action bar height plus 80, bottom
      // padding 40.
      if (this is MapStateListener) {
        val toolbarItem = this.toolbarItem()
        if (toolbarItem.toolbarIcon != TopBarIcon.HIDE && toolbarItem.toolbarIcon != TopBarIcon.TRANSPARENT) {
          // With a visible toolbar, the root sits below it: keep its top margin at toolbar height plus the top inset
          val view: View? = _binding?.root
          if (view != null) {
            view.layoutParams?.let { lp ->
              if (lp is ViewGroup.MarginLayoutParams && lp.topMargin > 0) {
                val actionBarHeight = resources.getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material)
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = actionBarHeight + top
                view.layoutParams = params
              }
            }
          }
          _binding?.root?.setPadding(_binding?.root?.paddingLeft ?: 0, _binding?.root?.paddingTop ?: 0, _binding?.root?.paddingRight ?: 0, bottom)
        } else {
          _binding?.root?.setPadding(_binding?.root?.paddingLeft ?: 0, top, _binding?.root?.paddingRight ?: 0, bottom)
        }
      } else {
        _binding?.root?.setPadding(_binding?.root?.paddingLeft ?: 0, _binding?.root?.paddingTop ?: 0, _binding?.root?.paddingRight ?: 0, bottom)
      }
    }
    // Pass the insets on to attached child fragments of the same kind
    if (isAttachedAndVisible) {
      // Each child runs these same steps with the same insets, so nested fragments are reached
      // recursively.
      childFragmentManager.fragments.filterIsInstance<BaseBindingFragment<*>>().filter { it.isAttachedAndVisible }.forEach { fragment ->
        fragment.applyWindowInsets(insets)
      }
    }
  }

  override fun onDestroyView() {
    // Runs before the binding is cleared, so subscription callbacks stop before the binding
    // becomes null.
    disposables.clear()
    _binding = null
    super.onDestroyView()
  }

  override fun onDetach() {
    WindowUtils.release(requireActivity().window.decorView)
    super.onDetach()
  }

  override fun onStop() {
    stateHelper?.detach()
    stateHelper = null
    super.onStop()
  }

  protected fun <T> Observable<T>.safeSubscribe(onComplete: () -> Unit = {},
                                                onError: (Throwable) -> Unit = { Timber.d(it) },
                                                onNext: (T) -> Unit = {}): Disposable {
    // Errors are logged through Timber at debug level by default; the disposable is kept so
    // onDestroyView disposes it.
    val disposable = subscribe({ onNext(it) }, { onError(it) }, { onComplete() })
    disposables.add(disposable)
    return disposable
  }

  protected fun setProgressShown(progress: Boolean) {
    if (stateHelper == null) {
      initStateHelper()
    }
    stateHelper?.showProgress(progress)
  }

  protected fun setErrorShown(error: Boolean) {
    if (stateHelper == null) {
      initStateHelper()
    }
    stateHelper?.showError(error)
  }

}
