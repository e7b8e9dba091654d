/*
 * Job that attaches to a parent at construction and records once whether any ancestor reports
 * isCancelledByParent. It declares that it handles cancellation. cancelWithCause completes it with
 * a CompletedWithException carrying the cause.
 */
package unnamed;

public class ParentAwareJob extends BaseJob implements CompletableJobHandle {

    private final boolean cancelledByParent;

    public ParentAwareJob(CoroutineJob parent) {
        super(true);
        this.initParentJob(parent);
        // Computed once after initParentJob, so the value reflects the ancestors at construction
        // time and does not change later.
        this.cancelledByParent = this.checkParentsCancelled();
    }

    // Walks up the chain of parent jobs until one reports true.
    private final boolean checkParentsCancelled() {
        ParentHandle handle = this.getParentHandle();
        JobNode node;
        if (handle instanceof ChildHandleNode) {
            node = (ChildHandleNode) handle;
        } else {
            node = null;
        }

        if (node != null) {
            BaseJob current = node.getJob();
            if (current != null) {
                do {
                    if (current.isCancelledByParent()) {
                        return true;
                    }
                    ParentHandle parentHandle = current.getParentHandle();
                    JobNode parentNode;
                    if (parentHandle instanceof ChildHandleNode) {
                        parentNode = (ChildHandleNode) parentHandle;
                    } else {
                        parentNode = null;
                    }
                    if (parentNode == null) {
                        return false;
                    }
                    current = parentNode.getJob();
                } while (current != null);
            }
        }
        return false;
    }

    @Override
    public boolean isCancelledByParent() {
        return this.cancelledByParent;
    }

    @Override
    public boolean handlesCancellation() {
        return true;
    }

    @Override
    public boolean cancelWithCause(Throwable cause) {
        return this.makeCompleting(new CompletedWithException(cause, false, 2, null));
    }
}
