/*
 * Modifier node that measures its child with the incoming constraints and places it at the origin
 * at the child's size. u1 resolves the lookahead coordinates this node stores. If the lookahead
 * root is a virtual root, it defers to the root parent's coordinates. Otherwise it walks the
 * ancestors, takes the cachedLookahead of the last LookaheadModifierNode it meets, and falls back
 * to its own cachedLookahead.
 */
package unnamed;

public final class LookaheadModifierNode extends androidx.compose.ui.e.c implements MeasureModifierNode {
  private CoordinatesHolder lookaheadCoordinates;

  private LazyCoordinates cachedLookahead;

  public final MeasureResult measureLookahead(MeasureScope measureScope, Measurable measurable, long constraints, long lookaheadSize, long lookaheadConstraints) {
    throw null;
  }

  @Override
  public MeasureResult measure(MeasureScope $this$null, Measurable measurable, long constraints) {
    Placeable placeable = measurable.measure(constraints);
    // The layout matches the child's measured width and height, and PlaceLambda places the child
    // at (0, 0).
    return MeasureScope.layoutWithDefaults($this$null, placeable.getWidth(), placeable.getHeight(), null, new PlaceLambda(placeable), 4, null);
  }

  @Override
  public void u1() {
    LayoutCoordinator lookaheadDelegate = this.j1();
    LookaheadDelegate delegate;
    LookaheadCoordinates coordinates;
    // The lookahead delegate's coordinates must exist; they are fetched only so that their absence
    // can fail early with the exception below.
    if (lookaheadDelegate != null && (delegate = lookaheadDelegate.getLookaheadDelegate()) != null) {
      coordinates = delegate.getCoordinates();
    } else {
      coordinates = null;
    }
    if (coordinates == null) {
      throw new IllegalStateException("could not fetch lookahead coordinates".toString());
    }
    ScreenDataSource lookaheadRoot = NodeUtils.requireLayoutNode(this).getLookaheadRoot();
    LazyCoordinates resolved;
    if (lookaheadRoot != null && lookaheadRoot.isVirtualRoot()) {
      // For a virtual root the coordinates are not read now; LookaheadCoordinatesLambda reads them
      // from the root's parent on first use.
      resolved = new LazyCoordinates(new LookaheadCoordinatesLambda(lookaheadRoot));
    } else {
      // Only nodes whose flags share a bit with this mask are inspected during the walk.
      int type = NodeKinds.mask(512);
      if (!this.x0().r1()) {
        throw new IllegalStateException("visitAncestors called on an unattached node".toString());
      }

      androidx.compose.ui.e.c node = this.x0().o1();
      ScreenDataSource vnode = NodeUtils.requireLayoutNode(this);
      LookaheadModifierNode lookaheadNode = null;
      // walk up the ancestors and remember the last lookahead node found
      while (vnode != null) {
        // Nodes of a layout node are scanned only when the aggregate flags from h1() include the
        // mask, which skips layout nodes with no match.
        if ((vnode.getNodes().k().h1() & type) != 0) {
          for (; node != null; node = node.o1()) {
            if ((node.m1() & type) != 0) {
              GrowableArray stack = null;
              androidx.compose.ui.e.c current = node;
              while (current != null) {
                if (current instanceof LookaheadModifierNode) {
                  lookaheadNode = (LookaheadModifierNode) current;
                } else if ((current.m1() & type) != 0 && current instanceof DelegatingNode) {
                  androidx.compose.ui.e.c child = ((DelegatingNode) current).getDelegate();
                  int count = 0;
                  for (; child != null; child = child.i1()) {
                    if ((child.m1() & type) != 0) {
                      // The first matching child becomes current directly. From the second match
                      // on, current and each further child go onto the stack. For example, matches
                      // A, C and D give current = A, then a stack of A and C, then D added to the
                      // stack.
                      if (++count == 1) {
                        current = child;
                      } else {
                        if (stack == null) {
                          // The stack is created only once a second match appears, with 16 initial
                          // slots.
                          stack = new GrowableArray<>(new androidx.compose.ui.e.c[16], 0);
                        }
                        if (current != null) {
                          stack.add(current);
                          current = null;
                        }
                        stack.add(child);
                      }
                    }
                  }
                  if (count == 1) {
                    // With exactly one match the loop goes on with that child and nothing is
                    // popped.
                    continue;
                  }
                }
                // Otherwise the next node is taken from the stack through NodeUtils.pop; a null
                // result ends the scan of this chain.
                current = NodeUtils.pop(stack);
              }
            }
          }
        }
        vnode = vnode.getParent();
        if (vnode != null) {
          androidx.compose.ui.node.a nodes = vnode.getNodes();
          if (nodes != null) {
            // When the walk moves up a level, scanning resumes from the node that o() returns on
            // the parent's node collection.
            node = nodes.o();
            continue;
          }
        }
        // A null node leaves the scan loops with nothing to do for this level.
        node = null;
      }

      // Uses the found node's cachedLookahead only when there is one; if no node was found or its
      // value is null, this node's own cachedLookahead is used.
      if (lookaheadNode == null || (resolved = lookaheadNode.cachedLookahead) == null) {
        resolved = this.cachedLookahead;
      }
    }

    this.lookaheadCoordinates = resolved;
  }
}
