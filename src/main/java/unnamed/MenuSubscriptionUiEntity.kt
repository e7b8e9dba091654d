package unnamed

import ru.sytetor.android.network.socket.model.multi_banks.OrderSocket

/**
 * Активные подписки
 */
data class MenuSubscriptionUiEntity(
    val amount: Double, // общая стоимость подпсики
    val currency: String,
    val idSub: String,
    val latestPaymentSuccessful: Boolean, // было ли списание успешным
    val nextPaymentDate: String?, // дата следующего списания
    val periodStartedAt: String?, // дата начала расчетного периода
    val ordersCap: Int, // кол-во замков оплаченных по подписке
    val ordersRemaining: Int, // кол-во заказов замков
    val periodEndedAt: String?, // дата окончания расчетного периода
    val subscriptionType: String, // ID type подписки
    val title: String,
    val colors: List<String>?,
    val nextPlanTitle: String?, // название грейда следующей подписки
    val nextPlanStartedAt: String?, // дата начала действия грейда следующей подписки
    val nextPlanColor: List<String>?, // цвточехема градиента
    val trialEndsAt: String?, // дата окончания триального периода
    val willStopAfterCurrentPeriod: Boolean, // остановится ли подписка после текущего периода
    val daysForPeriodEndWarning: Int?, // уведомлениек об окончании пробного периода (за сколько дней)

    val dateOfNextPriceChange: String,
    val nextPriceChange: Float,
    val urlHowItWorks: String,
    val isArchived: Boolean,
    val customDaysCount: Int,
    val isActive: Boolean?

) {
    companion object {
        /**
         * This is a placeholder with zero counts and amounts. Several nullable dates hold "", but
         * trialEndsAt, nextPlanColor and daysForPeriodEndWarning hold null, so null checks and
         * blank checks give different results here.
         */
        val empty = MenuSubscriptionUiEntity(
            amount = 0.0,
            currency = "RUS",
            idSub = "",
            latestPaymentSuccessful = false,
            nextPaymentDate = "",
            periodStartedAt = "",
            ordersCap = 0,
            ordersRemaining = 0,
            periodEndedAt = "",
            subscriptionType = "",
            title = "",
            colors = listOf(),
            nextPlanTitle = "",
            nextPlanStartedAt = "",
            nextPlanColor = null,
            trialEndsAt = null,
            willStopAfterCurrentPeriod = false,
            dateOfNextPriceChange = "",
            nextPriceChange = 0.0f,
            urlHowItWorks = "",
            isArchived = false,
            daysForPeriodEndWarning = null,
            customDaysCount = 0,
            isActive = false
        )
    }

    /**
     * Only ordersCap, ordersRemaining and periodEndedAt change, and every other field is copied as
     * is. A null socket value falls back to the default in empty, not to the current value. For
     * example, ordersRemaining 5 with a null orders_remaining becomes 0.
     */
    fun updateFromAttributes(attributes: OrderSocket): MenuSubscriptionUiEntity {
        return copy(
            ordersCap = attributes.orders_cap ?: empty.ordersCap,
            ordersRemaining = attributes.orders_remaining ?: empty.ordersRemaining,
            periodEndedAt = attributes.period_ended_at ?: empty.periodEndedAt,
        )
    }
}
