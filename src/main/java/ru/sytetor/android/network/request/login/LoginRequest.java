/*
 * Immutable phone login request of six strings, which also include device and app details and a
 * captcha token. The constructor throws on any null, so every getter returns a non-null value.
 */
package ru.sytetor.android.network.request.login;

import kotlin.jvm.internal.Intrinsics;
public final class LoginRequest {
    private final String phone;
    private final String udid;
    private final String app_version;
    private final String platform;
    private final String os_version;
    private final String captcha_token;

    public LoginRequest(String phone, String udid, String app_version, String platform, String os_version, String captcha_token) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(udid, "udid");
        Intrinsics.checkNotNullParameter(app_version, "app_version");
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(os_version, "os_version");
        Intrinsics.checkNotNullParameter(captcha_token, "captcha_token");
        this.phone = phone;
        this.udid = udid;
        this.app_version = app_version;
        this.platform = platform;
        this.os_version = os_version;
        this.captcha_token = captcha_token;
    }

    public String getPhone() {
        return phone;
    }

    public String getUdid() {
        return udid;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getPlatform() {
        return platform;
    }

    public String getOs_version() {
        return os_version;
    }

    public String getCaptcha_token() {
        return captcha_token;
    }
}
