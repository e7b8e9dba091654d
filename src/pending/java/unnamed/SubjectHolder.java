package unnamed;

import kotlin.Unit;

public final class SubjectHolder {

    private final EventSubject<Unit> subject;

    public SubjectHolder() {
        // One subject per holder, returned unchanged by every getSubject call.
        EventSubject<Unit> created = EventSubject.create();
        this.subject = created;
    }

    public final EventSubject<Unit> getSubject() {
        return this.subject;
    }
}
