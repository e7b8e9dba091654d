/*
 * Buffers focus states of FocusTargetNode instances during a pending change, along with a queue of
 * callbacks. The static methods give outside code access to the private operations. markDirty sets
 * pending. commit runs the queued callbacks in order, then empties both the queue and the state
 * map. detach calls O1 on each cached node and empties the map. Both commit and detach end by
 * clearing pending.
 */
package unnamed;

import androidx.compose.ui.focus.FocusTargetNode;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Keeps focus states of nodes while a change is pending. Committing runs the queued callbacks,
 * detaching notifies every cached node; both clear the cache.
 */
public final class FocusStateCache {
    private final ItemVector<Function0<Unit>> callbacks = new ItemVector<>(new Function0[16], 0);
    private final Map<FocusTargetNode, NodeFocusState> focusStates = new LinkedHashMap<>();
    private boolean pending;

    // Static accessors for the private members.
    public static final void markDirty(FocusStateCache cache) {
        cache.setDirty();
    }

    public static final void commit(FocusStateCache cache) {
        cache.commitPending();
    }

    public static final void detach(FocusStateCache cache) {
        cache.detachAll();
    }

    public static final ItemVector getCallbacks(FocusStateCache cache) {
        return cache.callbacks;
    }

    public static final boolean isPending(FocusStateCache cache) {
        return cache.pending;
    }

    private final void setDirty() {
        this.pending = true;
    }

    private final void commitPending() {
        ItemVector<Function0<Unit>> callbacks = this.callbacks;
        int size = callbacks.getSize();
        if (size > 0) {
            // Only the first size slots are read; the backing array may be larger.
            Object[] content = callbacks.getContent();
            int i = 0;
            do {
                ((Function0) content[i]).invoke();
            } while (++i < size);
        }

        this.callbacks.clear();
        focusStates.clear();
        pending = false;
    }

    private final void detachAll() {
        // Nodes are visited in the order they were first stored, since the map is a LinkedHashMap;
        // the callback queue is left as it is.
        for (FocusTargetNode node : focusStates.keySet()) {
            node.O1();
        }
        this.focusStates.clear();
        this.pending = false;
    }

    public final NodeFocusState getFocusState(FocusTargetNode focusTargetNode) {
        return this.focusStates.get(focusTargetNode);
    }

    public final void setFocusState(FocusTargetNode focusTargetNode, NodeFocusState focusState) {
        Map<FocusTargetNode, NodeFocusState> focusStates = this.focusStates;
        // A null state throws; storing the same node again replaces its earlier state.
        if (focusState == null) {
            throw new IllegalStateException("requires a non-null focus state".toString());
        }
        focusStates.put(focusTargetNode, focusState);
    }
}
