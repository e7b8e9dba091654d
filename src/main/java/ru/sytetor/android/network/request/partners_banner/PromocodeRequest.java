/*
 * Holds one required promocode string and has no getter, so the value can only be read through
 * reflection, such as Gson's, under the key promocode.
 */
package ru.sytetor.android.network.request.partners_banner;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
public final class PromocodeRequest {

    @SerializedName("promocode") private final String promocode;

    public PromocodeRequest(String promocode) {
        Intrinsics.checkNotNullParameter(promocode, "promocode");
        this.promocode = promocode;
    }
}
