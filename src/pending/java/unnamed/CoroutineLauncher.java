package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Coroutine whose block is prepared on construction and only run once {@link #onStart()} is called.
 */
final class CoroutineLauncher extends AbstractCoroutine {

  private final Continuation<Unit> continuation;

  public CoroutineLauncher(CoroutineContext parentContext,
                           Function2<? super CoroutineContextHolder,? super Continuation<? super Unit>,?> block) {
    super(parentContext, false);
    // Creating the continuation does not run the block; it starts only when onStart is called.
    this.continuation = CoroutineIntrinsics.createCoroutine(block, this, this);
  }

  @Override
  protected void onStart() {
    // The same continuation created in the constructor is started here.
    CoroutineStarter.startCoroutine(this.continuation, this);
  }
}
