package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Wrapper for content that should be handled only once.
 */
public final class Event {

    public boolean hasBeenHandled;
    public final Object content;

    public Event(Object content) {
        this.content = content;
    }

    /**
     * Passes the content to the block on the first call only.
     */
    public final void handle(Function1 block) {
        // The flag is set before block runs. A nested handle() call from inside block does
        // nothing, and a throwing block still leaves the content marked handled.
        if (!this.hasBeenHandled) {
            this.hasBeenHandled = true;
            block.invoke(this.content);
        }
    }

    @Override
    public final String toString() {
        Object content = this.content;
        boolean handled = this.hasBeenHandled;
        return "Event(content=" + content + ", hasBeenHandled=" + handled + ")";
    }
}
