package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument Kotlin function that sets the holder's state value to -1 each time it is invoked
 * and returns Unit.
 */
public final class ResetValueAction extends Lambda implements Function0 {
    public final StateHolder holder;

    public ResetValueAction(StateHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Unit invoke() {
        this.holder.state.setValue(-1L);

        return Unit.INSTANCE;
    }
}
