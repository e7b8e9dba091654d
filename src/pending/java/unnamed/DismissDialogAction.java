/*
 * Packages dismissing one dialog as a no-argument Kotlin function that returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDialogAction
extends Lambda
implements Function0 {
    public final DismissibleDialog $dialog;

    public DismissDialogAction(DismissibleDialog dialog) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.$dialog = dialog;
    }

    @Override
    public final Object invoke() {
        this.$dialog.dismiss();
        return Unit.INSTANCE;
    }
}
