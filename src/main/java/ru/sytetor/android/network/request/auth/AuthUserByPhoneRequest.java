/*
 * Immutable request that holds a phone, an optional promocode and a verification method. The
 * verification method is written to JSON under the key verification_method.
 */
package ru.sytetor.android.network.request.auth;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import unnamed.VerificationMethod;

public final class AuthUserByPhoneRequest {
    private final String phone;
    private final String promocode;
    @SerializedName("verification_method") private final VerificationMethod verificationMethod;

    public AuthUserByPhoneRequest(String phone, String promocode, VerificationMethod verificationMethod) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(verificationMethod, "verificationMethod");
        this.phone = phone;
        // promocode is the only argument without a null check, so it may be null and getPromocode
        // can return null. With Gson's default settings a null field is left out of the output.
        this.promocode = promocode;
        this.verificationMethod = verificationMethod;
    }

    public String getPhone() {
        return phone;
    }

    public String getPromocode() {
        return promocode;
    }

    public VerificationMethod getVerificationMethod() {
        return verificationMethod;
    }
}
