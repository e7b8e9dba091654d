/*
 * Gson-parsed hook reply carrying a single flag that decides whether a banner is shown.
 */
package ru.sytetor.android.network.response.hook

import com.google.gson.annotations.SerializedName

data class HookResponse(

    /**
     * Флаг отображения баннера
     */
    @SerializedName("should_display_banner")
    val shouldDisplayBanner: Boolean,
)
