/*
 * Wrapper around a CoroutineJob whose onChildCancelled returns false for every child exception.
 */
package unnamed;

final class NoRetryPolicy extends ParentAwareJob {

    public NoRetryPolicy(CoroutineJob delegate) {
        super(delegate);
    }

    @Override
    public boolean onChildCancelled(Throwable exception) {
        return false;
    }
}
