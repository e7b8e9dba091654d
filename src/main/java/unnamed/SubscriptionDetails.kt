/*
 * Carries a subscription's billing, period, plan and display-color data, and moves it to and from
 * an Android Bundle under fixed snake_case keys. fromBundle and toBundle use the same key for each
 * field, so a round trip keeps the strings, but Boolean fields that were null come back as false:
 * toBundle writes false for null, and fromBundle reads a missing Boolean as false. create builds
 * an instance from separate arguments in the constructor's field order.
 */
package unnamed

import android.os.Bundle

/**
 * Most fields are nullable strings kept as given; dateOfNextPriceChange, nextPriceChange,
 * urlHowItWorks and archived are non-null, so every caller must supply a value or a default for
 * them.
 */
class SubscriptionDetails(
  val amount: String?,
  val currency: String?,
  val id: String?,
  val latestPaymentSuccessful: Boolean?,
  val nextPaymentDate: String?,
  val ordersCap: String?,
  val ordersRemaining: String?,
  val periodEndedAt: String?,
  private val periodStartedAt: String?,
  private val periodStartedAtAlt: String?,
  val title: String?,
  private val colorStart: String?,
  private val colorEnd: String?,
  private val nextPlanTitle: String?,
  private val nextPlanStartedAt: String?,
  private val nextColorStart: String?,
  private val nextColorEnd: String?,
  val trialEnd: String?,
  val willStopAfterCurrentPeriod: Boolean?,
  val dateOfNextPriceChange: String,
  val nextPriceChange: Float,
  val urlHowItWorks: String,
  private val archived: Boolean,
  private val active: Boolean?,
) {

  companion object {
    /**
     * Missing string keys give null, with these exceptions: the start and end colors fall back to
     * #808080, and dateOfNextPriceChange and urlHowItWorks become empty strings. Bundle.getBoolean
     * and getFloat return false and 0f for missing keys, so the nullable Boolean fields are never
     * null here; for example, a bundle without is_active yields active = false, not null.
     */
    fun fromBundle(bundle: Bundle): SubscriptionDetails {
      return SubscriptionDetails(
        amount = bundle.getString("amount"),
        currency = bundle.getString("currency"),
        id = bundle.getString("id"),
        latestPaymentSuccessful = bundle.getBoolean("latest_payment_successful"),
        nextPaymentDate = bundle.getString("next_payment_date"),
        ordersCap = bundle.getString("orders_cap"),
        ordersRemaining = bundle.getString("orders_remaining"),
        periodEndedAt = bundle.getString("period_ended_at"),
        periodStartedAt = bundle.getString("period_started_at"),
        periodStartedAtAlt = bundle.getString("period_started_at_alt"),
        title = bundle.getString("title"),
        colorStart = bundle.getString("color_start", "#808080"),
        colorEnd = bundle.getString("color_end", "#808080"),
        nextPlanTitle = bundle.getString("next_plan_title"),
        nextPlanStartedAt = bundle.getString("next_plan_started_at"),
        nextColorStart = bundle.getString("next_color_start"),
        nextColorEnd = bundle.getString("next_color_end"),
        trialEnd = bundle.getString("trial_end"),
        willStopAfterCurrentPeriod = bundle.getBoolean("will_stop_after_current_period"),
        dateOfNextPriceChange = bundle.getString("date_of_next_price_change").orEmpty(),
        nextPriceChange = bundle.getFloat("next_price_change"),
        urlHowItWorks = bundle.getString("how_it_works").orEmpty(),
        archived = bundle.getBoolean("is_archived"),
        active = bundle.getBoolean("is_active")
      )
    }

    /**
     * Unlike the constructor, takes non-null latestPaymentSuccessful, willStopAfterCurrentPeriod,
     * colorStart and colorEnd, so instances built here never hold null in those fields.
     */
    fun create(
      amount: String?,
      currency: String?,
      id: String?,
      latestPaymentSuccessful: Boolean,
      nextPaymentDate: String?,
      ordersCap: String?,
      ordersRemaining: String?,
      periodEndedAt: String?,
      periodStartedAt: String?,
      periodStartedAtAlt: String?,
      title: String?,
      colorStart: String,
      colorEnd: String,
      nextPlanTitle: String?,
      nextPlanStartedAt: String?,
      nextColorStart: String?,
      nextColorEnd: String?,
      trialEnd: String?,
      willStopAfterCurrentPeriod: Boolean,
      dateOfNextPriceChange: String,
      nextPriceChange: Float,
      urlHowItWorks: String,
      archived: Boolean,
      active: Boolean?,
    ): SubscriptionDetails {
      return SubscriptionDetails(
        amount = amount,
        currency = currency,
        id = id,
        latestPaymentSuccessful = latestPaymentSuccessful,
        nextPaymentDate = nextPaymentDate,
        ordersCap = ordersCap,
        ordersRemaining = ordersRemaining,
        periodEndedAt = periodEndedAt,
        periodStartedAt = periodStartedAt,
        periodStartedAtAlt = periodStartedAtAlt,
        title = title,
        colorStart = colorStart,
        colorEnd = colorEnd,
        nextPlanTitle = nextPlanTitle,
        nextPlanStartedAt = nextPlanStartedAt,
        nextColorStart = nextColorStart,
        nextColorEnd = nextColorEnd,
        trialEnd = trialEnd,
        willStopAfterCurrentPeriod = willStopAfterCurrentPeriod,
        dateOfNextPriceChange = dateOfNextPriceChange,
        nextPriceChange = nextPriceChange,
        urlHowItWorks = urlHowItWorks,
        archived = archived,
        active = active
      )
    }
  }

  fun isArchived() = archived

  /** A null active counts as not active. */
  fun isActive() = active == true

  /**
   * A null latestPaymentSuccessful counts as unpaid, so in that case this returns false whatever
   * archived is.
   */
  fun isPaidAndArchived() = latestPaymentSuccessful == true && archived

  /**
   * Writes every field under the key fromBundle reads it from. A null color written here reads
   * back as #808080, because getString with a default also replaces a value stored as null.
   */
  fun toBundle() = Bundle().apply {
    putString("amount", amount)
    putString("currency", currency)
    putString("id", id)
    // Null is written as false, so the bundle no longer tells null from false; the same holds for
    // the other two nullable Booleans below.
    putBoolean("latest_payment_successful", latestPaymentSuccessful ?: false)
    putString("next_payment_date", nextPaymentDate)
    putString("orders_cap", ordersCap)
    putString("orders_remaining", ordersRemaining)
    putString("period_ended_at", periodEndedAt)
    putString("period_started_at", periodStartedAt)
    putString("period_started_at_alt", periodStartedAtAlt)
    putString("title", title)
    putString("color_start", colorStart)
    putString("color_end", colorEnd)
    putString("next_plan_title", nextPlanTitle)
    putString("next_plan_started_at", nextPlanStartedAt)
    putString("next_color_start", nextColorStart)
    putString("next_color_end", nextColorEnd)
    putString("trial_end", trialEnd)
    putBoolean("will_stop_after_current_period", willStopAfterCurrentPeriod ?: false)
    putString("date_of_next_price_change", dateOfNextPriceChange)
    putFloat("next_price_change", nextPriceChange)
    putString("how_it_works", urlHowItWorks)
    putBoolean("is_archived", archived)
    putBoolean("is_active", active ?: false)
  }
}
