/*
 * Continuation used when a collector's emit suspends; resuming it stores the result, marks the
 * label and re-enters emit with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends InterceptedContinuation {
  public Object result;
  public int label;
  public final FlowCollector2 collector;

  public FlowCollectContinuation(FlowCollector2 collector, Continuation continuation) {
    super(continuation);
    this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit and keeps the low bits, so a label of 1 becomes Integer.MIN_VALUE | 1.
    this.label |= Integer.MIN_VALUE;
    // Re-enters emit with a null value; emit then proceeds from this continuation's stored state.
    return this.collector.emit((Object) null, this);
  }
}
