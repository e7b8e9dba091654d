/*
 * Confirmation result that carries an access token, a refresh token and a prefix. All three must
 * be non-null at construction. The JSON keys access_token and refresh_token map onto the two token
 * fields.
 */
package ru.sytetor.android.network.response.login;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
public final class ConfirmResponse {
    @SerializedName("access_token") public final String accessToken;
    @SerializedName("refresh_token") private final String refreshToken;
    private final String prefix;

    public ConfirmResponse(String accessToken, String refreshToken, String prefix) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.prefix = prefix;
    }

    /**
     * Returns the prefix and the raw token joined by one space; for example, prefix P and token t
     * give "P t". The public accessToken field holds only the raw token.
     */
    public String getAccessToken() {
        return this.prefix + " " + this.accessToken;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
