package unnamed

import ru.sytetor.android.payments.payment_ways.PaymentWaysMode

/** What the station check (PowerBankCheckFragment) shows. */
data class PowerBankCheckState(
    val loading: Boolean = true,
    val note: String = "",
    val status: String = "",
    val subtitle: String = "",
    val firstButtonVisible: Boolean = false,
    val firstButtonText: String = "",
    val items: List<ListItem> = emptyList(),
    val bottomPanelHidden: Boolean = true,
    val subscriptionVisible: Boolean = false,
    val secondButtonText: String = "",
    val price: String = "",
    val amount: String = "",
    val total: String = "",
    val fee: String = "",
    val attentionVisible: Boolean = false,
    val acceptTermsVisible: Boolean = false,
) : CountrySelectionStateHolder {
    fun withLoading() = copy(loading = true)

    fun withoutLoading() = copy(loading = false)
}

sealed class PowerBankCheckIntent {
    object Started : PowerBankCheckIntent()
    object Paused : PowerBankCheckIntent()
    object Resumed : PowerBankCheckIntent()
    object RefreshRequested : PowerBankCheckIntent()
    object MapOpened : PowerBankCheckIntent()
    object BackClicked : PowerBankCheckIntent()
    object MenuClicked : PowerBankCheckIntent()
    object TermsClicked : PowerBankCheckIntent()
    object DepositClicked : PowerBankCheckIntent()
    object HelpClicked : PowerBankCheckIntent()
    object AcceptClicked : PowerBankCheckIntent()
    object BankCardFinished : PowerBankCheckIntent()
    data class RetryClicked(val screenWidth: Int, val screenHeight: Int) : PowerBankCheckIntent()
    data class PrimaryActionClicked(val screenWidth: Int, val screenHeight: Int) : PowerBankCheckIntent()
    data class SecondaryActionClicked(val screenWidth: Int, val screenHeight: Int) : PowerBankCheckIntent()
}

sealed class PowerBankCheckEffect : UiEffect {
    data class ShowDepositBubble(val text: String) : PowerBankCheckEffect()
    data class ShowRecheckDialog(val vendingId: Int, val distance: Double) : PowerBankCheckEffect()
    data class ShowPaymentWays(val paymentWays: PaymentWaysMode) : PowerBankCheckEffect()
    object OpenBankCardScreen : PowerBankCheckEffect()
    data class ShowError(val message: String) : PowerBankCheckEffect()
    object ShowMultiBankWarning : PowerBankCheckEffect()
    object ShowSupport : PowerBankCheckEffect()
    data class OpenUrl(val url: String) : PowerBankCheckEffect()
}

/** A row of the station check's list; its view type picks the row's layout. */
interface ListItem {
    val viewType: Int
}

sealed class PowerBankCheckListItem : ListItem {
    /** The user's subscription that pays for this rent. */
    data class Subscription(val title: String, val description: String, val imageUrl: String) : PowerBankCheckListItem() {
        override val viewType: Int get() = 231022214
    }
}

/** A line of the station's tariff: the first (0), a middle one (1), the last (2) or the only one (3). */
data class TariffItem(val text: String, val isHighlighted: Boolean, override val viewType: Int) : ListItem

/** The user's subscription state with the offer to subscribe (its buttons' texts), if any. */
data class SubscriptionData(
    val sealed: SubscriptionState,
    val buttons: SubscriptionButtons?,
    val isDiscountAvailable: Boolean?,
)

data class SubscriptionButtons(
    val withSubscriptionTitle: String,
    val withSubscriptionDesc: String,
    val withoutSubscriptionTitle: String,
    val withoutSubscriptionDesc: String,
)

/** The state built from the loaded data, whether the distance is to be checked, the discount flag. */
data class PaymentSummaryTriple<A, B, C>(val first: A, val second: B, val third: C)
