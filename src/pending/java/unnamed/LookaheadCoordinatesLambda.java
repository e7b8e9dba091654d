/*
 * Lazy producer for lookahead layout coordinates, evaluated only when a LazyCoordinates built
 * around it needs a value.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

final class LookaheadCoordinatesLambda extends Lambda<BoundingBoxOps> implements Function0<BoundingBoxOps> {
  final ScreenDataSource dataSource;

  LookaheadCoordinatesLambda(ScreenDataSource dataSource) {
    super(0);
    this.dataSource = dataSource;
  }

  @Override
  public final BoundingBoxOps invoke() {
    ScreenDataSource parent = this.dataSource.getParent();
    // Throws if the data source has no parent, so this lambda can only work for a node that has
    // one.
    Intrinsics.checkNotNull(parent);
    return parent.getOuterCoordinator().getLayoutCoordinates();
  }
}
