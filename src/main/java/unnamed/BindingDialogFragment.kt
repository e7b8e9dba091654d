package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import moxy.MvpDelegate
import timber.log.Timber

/**
 * A bottom sheet with a Moxy presenter (its delegate follows the sheet's lifecycle, as
 * MvpAppCompatDialogFragment does) and a view binding that lives between onCreateView and
 * onDestroyView. Subclasses pass their binding's inflate function.
 */
abstract class BindingDialogFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BottomSheetDialogFragment() {
    private var isStateSaved = false
    private var _binding: VB? = null
    private val disposables = CompositeDisposable()

    val mvpDelegate: MvpDelegate<out BindingDialogFragment<VB>> by lazy { MvpDelegate(this) }

    val binding: VB
        get() = _binding!!

    override fun onAttach(context: Context) {
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvpDelegate.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflate(inflater, container, false).also { _binding = it }.root

    override fun onResume() {
        super.onResume()
        isStateSaved = false
        mvpDelegate.onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isStateSaved = true
        mvpDelegate.onSaveInstanceState(outState)
        mvpDelegate.onDetach()
    }

    override fun onStop() {
        super.onStop()
        mvpDelegate.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mvpDelegate.onDetach()
        mvpDelegate.onDestroyView()
        disposables.clear()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter goes with the sheet, unless the sheet is only being recreated.
        if (requireActivity().isFinishing || isRemoving || !isStateSaved) {
            mvpDelegate.onDestroy()
        }
    }

    /** Subscribes until the view is destroyed; errors are logged. */
    protected fun <T> Observable<T>.safeSubscribeDefault(onNext: (T) -> Unit) {
        disposables.add(subscribe(onNext) { Timber.d(it) })
    }
}
