/*
 * Base for actions that hold a fixed start and end and apply themselves to an ActionTarget.
 */
package unnamed;

public abstract class RangeBase {
  public final int start;
  public final int end;

  public RangeBase(int start, int end) {
    this.start = start;
    this.end = end;
  }

  public abstract void apply(ActionTarget target);
}
