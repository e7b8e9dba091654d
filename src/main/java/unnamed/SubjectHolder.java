package unnamed;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;

/**
 * The forced-logout bus: AccessTokenAuthenticator emits on it when the session cannot be refreshed,
 * and MainPresenter observes it to sign the user out.
 */
public final class SubjectHolder {

    private final PublishSubject<Unit> subject;

    public SubjectHolder() {
        // One subject per holder, returned unchanged by every getSubject call.
        PublishSubject<Unit> created = PublishSubject.create();
        this.subject = created;
    }

    public final PublishSubject<Unit> getSubject() {
        return this.subject;
    }
}
