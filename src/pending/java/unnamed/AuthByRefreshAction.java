/*
 * No-argument Kotlin function that, when invoked, sets the auth model's status to "Auth by
 * refresh" and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthByRefreshAction extends LambdaBase implements Function0 {
    public final AuthModel authState;

    public AuthByRefreshAction(AuthModel authState) {
        super(0);
        this.authState = authState;
    }

    @Override
    public final Object invoke() {
        authState.status.setValue("Auth by refresh");
        return Unit.INSTANCE;
    }
}
