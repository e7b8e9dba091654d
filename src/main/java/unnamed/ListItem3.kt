package unnamed

import ru.sytetor.android.R
import androidx.recyclerview.widget.DiffUtil

/**
 * Rows of a menu list. Each row carries a title string resource and an icon resource.
 */
sealed class ListItem3(val titleRes: Int, val iconRes: Int) {

  companion object {
    /**
     * Items match by class. Objects match only themselves, and rows of one data class match each
     * other. Contents use equals on every field, so Bonuses(10) and Bonuses(20) are the same item
     * with changed contents, and the list rebinds the row.
     */
    val diffCallback: DiffUtil.ItemCallback<ListItem3> = object : DiffUtil.ItemCallback<ListItem3>() {
      override fun areItemsTheSame(oldItem: ListItem3, newItem: ListItem3): Boolean {
        return oldItem::class == newItem::class
      }

      override fun areContentsTheSame(oldItem: ListItem3, newItem: ListItem3): Boolean {
        return oldItem == newItem
      }
    }
  }

  object QrCode : ListItem3(R.string.qr_code, R.drawable.ic_qr_code_24dp)

  data class Bonuses(val amount: Int) : ListItem3(R.string.bonuses, R.drawable.ic_coins_24dp)

  object Barcodes : ListItem3(R.string.barcodes, R.drawable.ic_insert_vertical_24dp)

  object PastBolts : ListItem3(R.string.past_bolts, R.drawable.ic_clock_24dp)

  object Notifications : ListItem3(R.string.notifications, R.drawable.ic_bell_24dp)

  object Information : ListItem3(R.string.information, R.drawable.ic_info_24dp)

  object PaymentMethods : ListItem3(R.string.payment_methods, R.drawable.ic_card_sim_24dp)

  object Profile : ListItem3(R.string.profile, R.drawable.ic_user_24dp)

  object Account : ListItem3(2131952532, R.drawable.ic_user_24dp)

  /**
   * Equality includes colors, so null and an empty list differ.
   */
  data class Subscription(
      val ordersCap: Int,
      val ordersRemaining: Int,
      val colors: List<String>?
  ) : ListItem3(R.string.subscription, R.drawable.ic_badge_percent_24dp)

  object WelcomeBonus : ListItem3(R.string.welcome_bonus_button, R.drawable.ic_gift_24dp)

  object Stories : ListItem3(R.string.stories, R.drawable.ic_photo_24dp)

  object PartnerOffers : ListItem3(R.string.partners, R.drawable.ic_gift_24dp)

  object PartnerSubscriptions : ListItem3(R.string.menu_partner_subscriptions, R.drawable.ic_badge_percent_24dp)

  object Pricing : ListItem3(R.string.menu_tariffs, R.drawable.ic_insert_vertical_24dp)

  object History : ListItem3(R.string.past_bolts, R.drawable.ic_clock_24dp)

  object Settings : ListItem3(R.string.menu_settings, R.drawable.ic_user_24dp)

  object Support : ListItem3(R.string.menu_support, R.drawable.ic_bell_24dp)

  object Faq : ListItem3(R.string.nav_item_faq, R.drawable.ic_info_24dp)

  object About : ListItem3(R.string.about, R.drawable.ic_info_24dp)

  object Login : ListItem3(R.string.enter, R.drawable.ic_user_24dp)
}
