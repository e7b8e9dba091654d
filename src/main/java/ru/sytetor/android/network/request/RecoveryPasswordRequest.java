/*
 * Immutable email and redirect URL pair for password recovery. Both values are checked for null at
 * construction. The field name redirect_url is kept as is, so Gson would write it under that key.
 */
package ru.sytetor.android.network.request;

import kotlin.jvm.internal.Intrinsics;
public final class RecoveryPasswordRequest {
    private final String email;

    private final String redirect_url;

    public RecoveryPasswordRequest(
            String email,
            String redirect_url
    ) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(redirect_url, "redirect_url");
        this.email = email;
        this.redirect_url = redirect_url;
    }

    public String getEmail() {
        return email;
    }

    public String getRedirect_url() {
        return redirect_url;
    }
}
