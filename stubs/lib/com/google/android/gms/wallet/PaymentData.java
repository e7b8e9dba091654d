// Stand-in for Google Pay's com.google.android.gms.wallet.PaymentData (play-services-wallet, not
// served here). Payment service: plain stand-in; no payment is ever made here, so no result intent
// carries payment data and getFromIntent always returns null.
package com.google.android.gms.wallet;

import android.content.Intent;

public class PaymentData {
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData getFromIntent(Intent data) {
        return null;
    }

    public String toJson() {
        return json;
    }
}
