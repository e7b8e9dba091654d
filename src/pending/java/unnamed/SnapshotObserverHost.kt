/*
 * Records Compose snapshot state reads per ScreenDataSource and reacts when those states change.
 * Each request method runs block under SnapshotStateObserver.observeReads with the source as
 * scope. It picks the callback by whether drawerAllowed is true and ds.drawer() is non-null. Every
 * callback acts only when ds.isDismissed() returns true. Notifications need start() first, and the
 * observer hands them to onChangesApplied to run.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateObserver

class SnapshotObserverHost(onChangesApplied: ((() -> Unit) -> Unit)) {
    private val snapshotObserver = SnapshotStateObserver(onChangesApplied)

    fun observeChanges(scope: Any) {
        // Forgets the reads recorded under scope, so its callback stops firing until that scope is
        // observed again.
        snapshotObserver.clear(scope)
    }

    fun notifyOwnersChanged() {
        // Drops the recorded scopes whose isDismissed() is false; the cast holds because
        // observeScoped only accepts Dismissible targets.
        snapshotObserver.clearIf { !(it as Dismissible).isDismissed() }
    }

    fun requestMeasure(ds: ScreenDataSource, drawerAllowed: Boolean = true, block: () -> Unit) {
        if (drawerAllowed && ds.drawer() != null) {
            observeScoped(ds, onDeferredMeasure, block)
        } else {
            observeScoped(ds, onDeferredLayout, block)
        }

    }

    fun requestLayout(ds: ScreenDataSource, drawerAllowed: Boolean = true, block: () -> Unit) {
        if (drawerAllowed && ds.drawer() != null) {
            observeScoped(ds, onDeferredDraw, block)
        } else {
            observeScoped(ds, onLayout, block)
        }
    }

    fun requestDraw(ds: ScreenDataSource, drawerAllowed: Boolean = true, block: () -> Unit) {
        if (drawerAllowed && ds.drawer() != null) {
            observeScoped(ds, onDraw, block)
        } else {
            // Without a drawer, a change here calls remeasure(), not redraw().
            observeScoped(ds, onMeasure, block)
        }
    }

    private val onDraw: (ScreenDataSource) -> Unit = { ds -> if (ds.isDismissed()) ds.redraw() }
    private val onMeasure: (ScreenDataSource) -> Unit = { ds -> if (ds.isDismissed()) ds.remeasure() }

    fun <T : Dismissible> observeScoped(target: T, onChange: (T) -> Unit, block: () -> Unit) {
        snapshotObserver.observeReads(target, onChange, block)
    }

    private val onSelected: (ScreenDataSource) -> Unit = { ds -> if (ds.isDismissed()) ds.select() }

    fun requestRemeasure(ds: ScreenDataSource, block: () -> Unit) {
        observeScoped(ds, onSelected, block)
    }

    private val onLayout: (ScreenDataSource) -> Unit = { ds -> if (ds.isDismissed()) ds.relayout() }

    private val onDeferredLayout: (ScreenDataSource) -> Unit = { ds -> if (ds.isDismissed()) ds.relayout() }
    private val onDeferredMeasure: (ScreenDataSource) -> Unit = { ds -> if (ds.isDismissed()) ds.deferredUpdate() }
    private val onDeferredDraw: (ScreenDataSource) -> Unit = { ds -> if (ds.isDismissed()) ds.deferredUpdate() }

    fun start() {
        snapshotObserver.start()
    }

    fun stop() {
        snapshotObserver.stop()
        // Clearing after stopping forgets every scope, so sources must be observed again after a
        // restart.
        snapshotObserver.clear()
    }
}
