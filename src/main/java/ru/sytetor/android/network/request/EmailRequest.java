/*
 * Immutable login and password pair. The constructor throws on a null argument, so both getters
 * always return non-null values.
 */
package ru.sytetor.android.network.request;

import kotlin.jvm.internal.Intrinsics;
public final class EmailRequest {
    private final String login;
    private final String password;

    public EmailRequest(String login, String password) {
        Intrinsics.checkNotNullParameter(login, "login");
        Intrinsics.checkNotNullParameter(password, "password");
        this.login = login;
        this.password = password;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }
}
