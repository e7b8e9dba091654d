/*
 * Tracks one view's request target, its delegate and a pending clear-up job, and listens for the
 * view attaching to or detaching from its window. A reattach with a delegate set can let the next
 * getOrCreateTarget reuse the target; otherwise a new target replaces it.
 */
package unnamed

import android.view.View
import coil.request.ViewTargetRequestDelegate
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Maintains the state associated with the current target view. */
internal class ViewTargetRequestManager(private val view: View) : View.OnAttachStateChangeListener {

    private var job: Job? = null

    private var target: mn7? = null

    private var delegate: ViewTargetRequestDelegate? = null
    private var attached: Boolean = false

    @Synchronized
    fun getOrCreateTarget(request: Deferred<out es2>): mn7 {
        val target = target
        // Reuse also needs l.r(); clearing attached lets each reattach permit at most one reuse.
        if (target != null && l.r() && attached) {
            attached = false
            return target.apply { a(request) }
        }

        // A new target cancels any pending clear scheduled by dispose.
        job?.cancel()
        job = null

        return mn7(view, request).also { this.target = it }
    }

    fun setDelegate(delegate: ViewTargetRequestDelegate?) {
        this.delegate?.a()
        this.delegate = delegate
    }

    @Synchronized
    fun dispose() {
        job?.cancel()
        job = GlobalScope.launch(Dispatchers.Main.immediate) { setDelegate(null) }
        target = null
    }

    override fun onViewAttachedToWindow(v: View) {
        val delegate = delegate ?: return
        attached = true
        delegate.b()
    }

    override fun onViewDetachedFromWindow(v: View) {
        delegate?.a()
    }
}
