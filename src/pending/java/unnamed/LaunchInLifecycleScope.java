/*
 * Function0 whose invoke hands s40.d a TargetLaunchBlock built from the stored owner and target,
 * plus androidx.lifecycle.s.a(owner) and cj1.b(), then returns Unit; a new block is built on every
 * call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchInLifecycleScope extends f83 implements Function0 {
    public final ScopeOwner $owner;
    public final TargetState $target;

    public LaunchInLifecycleScope(ScopeOwner owner, TargetState targetState) {
        super(0);
        this.$owner = owner;
        this.$target = targetState;
    }

    @Override
    public final Object invoke() {
        s40.d(androidx.lifecycle.s.a(this.$owner), cj1.b(), null, new TargetLaunchBlock(this.$owner, this.$target, null), 2, null);
        return Unit.INSTANCE;
    }
}
