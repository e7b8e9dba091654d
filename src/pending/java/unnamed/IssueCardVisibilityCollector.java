/*
 * Collects IssueCardState values and shows or hides the View taken from the binding. Ordinal 0
 * sets it VISIBLE, ordinal 1 sets it GONE, and any other ordinal leaves it unchanged. Each emit
 * returns Unit at once without suspending.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import payment.spay.iq;

public final class IssueCardVisibilityCollector implements FlowCollector {
  public final iq binding;

  public IssueCardVisibilityCollector(iq binding) {
    this.binding = binding;
  }

  @Override
  public final Object emit(Object obj, Continuation continuation) {
    switch (((IssueCardState)obj).ordinal()) {
      case 0:
        iq issueCardBinding = binding;
        obj = (View) issueCardBinding.e;
        ((View)obj).setVisibility(0);
        break;
      case 1:
        iq issueCardBinding2 = binding;
        obj = (View) issueCardBinding2.e;
        ((View)obj).setVisibility(8);
        break;
    }
    return Unit.INSTANCE;
  }
}
