/*
 * Placement callback that places one measured child at position (0, 0) within the layout scope it
 * receives.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class PlaceLambda extends Lambda implements Function1 {
  final Placeable placeable;

  PlaceLambda(Placeable placeable) {
    super(1);
    this.placeable = placeable;
  }

  public final void invoke(Placeable.PlacementScope $this$layout) {
    Placeable.PlacementScope.place$default($this$layout, this.placeable, 0, 0, 0.0F, 4, null);
  }

  @Override
  public Object invoke(Object scope) {
    invoke((Placeable.PlacementScope) scope);
    return Unit.INSTANCE;
  }
}
