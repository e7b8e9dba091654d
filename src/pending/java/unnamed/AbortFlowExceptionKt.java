/*
 * Rethrows the AbortFlowException unless its owner is this exact collector; when the owner matches
 * by identity, it returns normally.
 */
package unnamed;

import kotlinx.coroutines.flow.internal.AbortFlowException;

public final class AbortFlowExceptionKt {

public static final void checkOwner(AbortFlowException abortFlowException, FlowCollector<?> flowCollector) {
    if (abortFlowException.owner != flowCollector) {
        throw abortFlowException;
    }
}

}
