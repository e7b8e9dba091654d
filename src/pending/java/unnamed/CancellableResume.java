/*
 * Completion node that, when invoked, resumes the stored continuation from the job's final state
 * rather than from the cause it receives. An exception state has its exception passed through
 * ResultKt.a; any other state is unboxed by JobStates.unboxState.
 */
package unnamed;

import kotlin.Unit;

final class CancellableResume<T> extends JobCompletionNode {
  private final AwaitContinuation<T> continuation;

  public CancellableResume(AwaitContinuation<? super T> continuation) {
    this.continuation = (AwaitContinuation<T>)continuation;
  }

  @Override
  public void onCancellation(Throwable cause) {
    Object state = this.getJob().getState();
    if (state instanceof CompletedWithException) {
      this.continuation.resumeWith(Result.c(ResultKt.a(((CompletedWithException)state).exception)));
    } else {
      this.continuation.resumeWith(Result.c(JobStates.unboxState(state)));
    }

  }

  @Override
  public Object invoke(Object cause) {
    this.onCancellation((Throwable)cause);
    return Unit.a;
  }
}
