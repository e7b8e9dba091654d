/*
 * Returns the one coroutine scope tied to a Lifecycle, creating it lazily with a supervisor job on
 * the main immediate dispatcher. Races between creators are settled by compareAndSet on the
 * lifecycle's internal reference: a thread that loses drops its scope and loops to return the
 * winner's.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

public final class LifecycleScopes {
    public static final LifecycleCoroutineScope getLifecycleScope(Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(lifecycle, "<this>");
        LifecycleCoroutineScopeImpl newScope;
        do {
            LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl = (LifecycleCoroutineScopeImpl) lifecycle.getInternalScopeRef().get();
            if (lifecycleCoroutineScopeImpl != null) {
                return lifecycleCoroutineScopeImpl;
            }
            newScope = new LifecycleCoroutineScopeImpl(lifecycle, SupervisorJobs.supervisorJob(null, 1, null).plus(CoroutineDispatchers.getMain().getImmediate()));
        } while (!lifecycle.getInternalScopeRef().compareAndSet(null, newScope));
        // Only the scope that won the compareAndSet is registered with the lifecycle, so a dropped
        // scope never observes it.
        newScope.register();
        return newScope;
    }
}
