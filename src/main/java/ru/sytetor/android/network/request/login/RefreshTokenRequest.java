/*
 * Immutable token refresh request of four required strings. The constructor throws on any null, so
 * every getter returns a non-null value.
 */
package ru.sytetor.android.network.request.login;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
public final class RefreshTokenRequest {
    @SerializedName("refresh_token") private final String refreshToken;
    @SerializedName("app_version") private final String appVersion;
    private final String platform;
    @SerializedName("os_version") private final String osVersion;

    public RefreshTokenRequest(String refreshToken, String appVersion, String platform, String osVersion) {
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(osVersion, "osVersion");
        this.refreshToken = refreshToken;
        this.appVersion = appVersion;
        this.platform = platform;
        this.osVersion = osVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
