/*
 * Describes a user's subscription as Gson decodes it from JSON: properties without @SerializedName
 * are matched by their own snake_case names, while the annotated ones map a JSON key to a
 * camelCase name. Dates are kept as unparsed strings.
 */
package ru.sytetor.android.network.response.subscriptions.inapp

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection rather than through this constructor, so Kotlin's
 * non-null types are not checked: a key missing from the JSON can still leave null here.
 */
data class UserSubscribeResponse(
    val amount: Double,
    @SerializedName("currency")
    val currencyIso: String,
    val id: String?,
    val latest_payment_successful: Boolean,
    val next_payment_date: String?,
    val orders_cap: Int,
    val orders_remaining: Int,
    val period_ended_at: String?,
    val period_started_at: String?,
    val subscription_type: String,
    val title: String,
    val colors: List<String>?,
    val current_plan_id: String,
    val next_plan_title: String?,
    val next_plan_started_at: String?,
    val next_plan_colors: List<String>?,
    val trial_ends_at: String?,
    val will_stop_after_current_period: Boolean,
    val days_for_period_end_warning: Int?,
    @SerializedName("date_of_next_price_change")
    val dateOfNextPriceChange: String?,
    @SerializedName("next_price_change")
    val nextPriceChange: Float?,
    @SerializedName("url_how_it_works")
    val urlHowItWorks: String?,
    @SerializedName("is_archived")
    val isArchived: Boolean,
    @SerializedName("custom_days_count")
    val customDaysCount: Int,
    @SerializedName("active")
    val isActive: Boolean?,

    )
