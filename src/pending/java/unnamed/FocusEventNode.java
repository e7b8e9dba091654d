package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Node that reports its stored state to a callback while it is attached and focused.
 */
public final class FocusEventNode extends Modifier.Node implements
        FocusEventModifierNode,
        FocusStateObserver {

    private boolean focused;
    private BoundingBoxOps focusState;

    /**
     * Null while detached, so nothing is reported then.
     */
    private Function1<BoundingBoxOps, Unit> getFocusCallback() {
        return isAttached() ? focusChangeCallback(FocusCallbacks.defaultCallback()) : null;
    }

    /**
     * Sends the stored state to the callback if it is set and {@code isEmpty()} is true.
     */
    private void notifyFocusedState() {
        if (focusState != null) {
            Intrinsics.checkNotNull(focusState);
            // The stored state is sent only when isEmpty() is true; otherwise nothing is sent.
            if (focusState.isEmpty()) {
                Function1<BoundingBoxOps, Unit> focusCallback = getFocusCallback();
                if (focusCallback != null) {
                    focusCallback.invoke(this.focusState);
                }
            }
        }
    }

    /**
     * @param value the new focused state; when it becomes false, null is sent to the callback,
     * when it becomes true the stored state is sent.
     */
    public final void setFocused(boolean value) {
        // A repeated value is ignored, so the callback fires only on a change.
        if(value == this.focused){
            return;
        }else{
            if(!value) {
                Function1<BoundingBoxOps, Unit> focusCallback = getFocusCallback();
                if (focusCallback != null) {
                    focusCallback.invoke(null);
                }
            }else{
                notifyFocusedState();
            }
            // Assigned after notifying, so the callback runs while focused still holds the
            // previous value.
            this.focused = value;
        }
    }

    @Override
    public void onFocusChanged(BoundingBoxOps focusState) {
        // Stored even when unfocused, so a later setFocused(true) can report it.
        this.focusState = focusState;

        // Nothing to report while not focused.
        if (!focused) {
            return;
        }

        // While focused, an empty state is sent as it is, and any other state is reported as null.
        if (focusState.isEmpty()) {
            notifyFocusedState();
        } else {
            Function1<BoundingBoxOps, Unit> focusCallback = getFocusCallback();
            if (focusCallback != null) {
                focusCallback.invoke(null);
            }
        }
    }
}
