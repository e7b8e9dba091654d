// Stand-in for Google Pay's com.google.android.gms.wallet.PaymentDataRequest (play-services-wallet,
// not served here). Plain stand-in: holds the request JSON.
package com.google.android.gms.wallet;

public class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
