/*
 * Holds one string read from the JSON key request_id; the constructor throws NullPointerException
 * for a null id.
 */
package ru.sytetor.android.network.response.orders_v2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OrdersResponseV2 {
    @SerializedName("request_id")
    private final String requestId;

    public OrdersResponseV2(String requestId) {
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        this.requestId = requestId;
    }


    public final String getRequestId() {
        return this.requestId;
    }
}
