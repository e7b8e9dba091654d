/*
 * A disposable handle exposing a parent job and a cancellation callback taking the cause.
 */
package unnamed;

public interface ChildJobHandle extends DisposableHandle {
    boolean childCancelled(Throwable cause);

    CoroutineJob getParent();
}
