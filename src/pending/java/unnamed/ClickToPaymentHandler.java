/*
 * Click callback: each call checks the View argument, takes the held fragment's view model, casts
 * it to ToolSelectionViewModel, dispatches the proceed-to-payment event and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickToPaymentHandler extends Lambda implements Function1 {
    public final LifecycleOwner2 fragment;

    public ClickToPaymentHandler(LifecycleOwner2 lifecycleOwner2) {
        // Arity 1 for the Kotlin Lambda base, matching the single View argument.
        super(1);
        this.fragment = lifecycleOwner2;
    }

    @Override
    public Object invoke(Object view) {
        // A null argument throws here, before any dispatch.
        Intrinsics.checkNotNullParameter((View) view, "it");
        ((ToolSelectionViewModel)this.fragment.getViewModel()).dispatch(ProceedToPaymentEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
