/*
 * A one-argument Kotlin function used as the success callback of a push-token upload. It ignores
 * the Unit result and logs, at info level, the token it was built with.
 */
package ru.sytetor.android.fcm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

final class TokenLogger extends Lambda implements Function1 {

    final String token;

    TokenLogger(String token) {
        super(1);
        this.token = token;
    }

    public final void logToken(Unit unit) {
        Timber.i(this.token + "\n    *****************");
    }

    @Override
    public Object invoke(Object value) {
        this.logToken((Unit) value);
        return Unit.INSTANCE;
    }

}
