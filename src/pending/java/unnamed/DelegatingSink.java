/*
 * Forwards every segment callback unchanged to a wrapped continuation. The constructor's double
 * cast narrows the super-bounded parameter type so the field can hold a fixed element type.
 */
package unnamed;

final class DelegatingSink<E> implements SegmentWaiter {

    public final ResumableContinuation<ReceiveResult<? extends E>> delegate;

    public DelegatingSink(ResumableContinuation<? super ReceiveResult<? extends E>> delegate) {
        this.delegate = (ResumableContinuation<ReceiveResult<? extends E>>) (ResumableContinuation) delegate;
    }

    @Override
    public void onItemRangeChanged(ListSegment<?> group, int position) {
        delegate.onItemRangeChanged(group, position);
    }
}
