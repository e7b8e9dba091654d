/*
 * Continuation frame for a suspended FlowEmitter.emit call. On resumption it stores the result,
 * marks its label, and re-enters emit, passing itself as the frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends InterceptedContinuation {
  public Object result;
  public int label;
  public final FlowEmitter flow;

  public EmitContinuation(FlowEmitter flow, Continuation continuation) {
    super(continuation);
    this.flow = flow;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // sign bit marks the continuation as resumed
    this.label |= Integer.MIN_VALUE;
    return this.flow.emit(null, this);
  }
}
