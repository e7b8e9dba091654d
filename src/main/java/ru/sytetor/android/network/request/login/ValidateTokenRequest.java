/*
 * Immutable wrapper for one token string, which the constructor requires to be non-null.
 */
package ru.sytetor.android.network.request.login;

import kotlin.jvm.internal.Intrinsics;
public final class ValidateTokenRequest {

    private final String token;

    public ValidateTokenRequest(
            String token
    ) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
