/*
 * Holds one account record as immutable values, with equality, hashing and copy generated from
 * every field, including those typed Any.
 */
package ru.sytetor.android.network.response

/**
 * Fields typed Any take any non-null value, so a read needs a type check or cast first.
 */
data class Data(
    val account_type: Any,
    val allow_password_change: Boolean,
    val ballance: Int,
    val bonus_period_min: Any,
    val bonus_time_enabled: Any,
    val card_4_free_amount: Any,
    val created_at: String,
    val email: String,
    val first_name: Any,
    val free_amount: Any,
    val free_until_date: Any,
    val free_until_date_set: Any,
    val id: Int,
    val image: Any,
    val job_id: Any,
    val last_name: Any,
    val payment_type: Any,
    val phone: String,
    val provider: String,
    val type: String,
    val uid: String,
    val updated_at: String,
    val zone: Any
)
