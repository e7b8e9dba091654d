/*
 * Immutable phone and password pair. Both constructor arguments must be non-null; otherwise the
 * null check throws before any field is assigned.
 */
package ru.sytetor.android.network.request;

import kotlin.jvm.internal.Intrinsics;
public final class RecoveryPhonePasswordRequest {
    private final String phone;

    private final String password;

    public RecoveryPhonePasswordRequest(
            String phone,
            String password
    ) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(password, "password");
        this.phone = phone;
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }
}
