package unnamed

import ru.sytetor.android.R
import androidx.recyclerview.widget.DiffUtil

/**
 * Rows of a menu list. Each row carries a title string resource and an icon resource.
 */
sealed class MenuItemPresentationModel(val titleRes: Int, val iconRes: Int) {

  companion object {
    /**
     * Items match by class. Objects match only themselves, and rows of one data class match each
     * other. Contents use equals on every field, so Bonuses(10) and Bonuses(20) are the same item
     * with changed contents, and the list rebinds the row.
     */
    val diffCallback: DiffUtil.ItemCallback<MenuItemPresentationModel> = object : DiffUtil.ItemCallback<MenuItemPresentationModel>() {
      override fun areItemsTheSame(oldItem: MenuItemPresentationModel, newItem: MenuItemPresentationModel): Boolean {
        return oldItem::class == newItem::class
      }

      override fun areContentsTheSame(oldItem: MenuItemPresentationModel, newItem: MenuItemPresentationModel): Boolean {
        return oldItem == newItem
      }
    }
  }

  object QrCode : MenuItemPresentationModel(R.string.qr_code, R.drawable.ic_qr_code_24dp)

  data class Bonuses(val amount: Int) : MenuItemPresentationModel(R.string.bonuses, R.drawable.ic_coins_24dp)

  object Barcodes : MenuItemPresentationModel(R.string.barcodes, R.drawable.ic_insert_vertical_24dp)

  object PastBolts : MenuItemPresentationModel(R.string.past_bolts, R.drawable.ic_clock_24dp)

  object Notifications : MenuItemPresentationModel(R.string.notifications, R.drawable.ic_bell_24dp)

  object Information : MenuItemPresentationModel(R.string.information, R.drawable.ic_info_24dp)

  object PaymentMethods : MenuItemPresentationModel(R.string.payment_methods, R.drawable.ic_card_sim_24dp)

  object Profile : MenuItemPresentationModel(R.string.profile, R.drawable.ic_user_24dp)

  object Account : MenuItemPresentationModel(R.string.menu_account, R.drawable.ic_user_24dp)

  /**
   * Equality includes colors, so null and an empty list differ.
   */
  data class Subscription(
      val ordersCap: Int,
      val ordersRemaining: Int,
      val colors: List<String>?
  ) : MenuItemPresentationModel(R.string.subscription, R.drawable.ic_badge_percent_24dp)

  object WelcomeBonus : MenuItemPresentationModel(R.string.welcome_bonus_button, R.drawable.ic_gift_24dp)

  object Stories : MenuItemPresentationModel(R.string.stories, R.drawable.ic_photo_24dp)

  object PartnerOffers : MenuItemPresentationModel(R.string.partners, R.drawable.ic_gift_24dp)

  object PartnerSubscriptions : MenuItemPresentationModel(R.string.menu_partner_subscriptions, R.drawable.ic_badge_percent_24dp)

  object Pricing : MenuItemPresentationModel(R.string.menu_tariffs, R.drawable.ic_insert_vertical_24dp)

  object History : MenuItemPresentationModel(R.string.past_bolts, R.drawable.ic_clock_24dp)

  object Settings : MenuItemPresentationModel(R.string.menu_settings, R.drawable.ic_user_24dp)

  object Support : MenuItemPresentationModel(R.string.menu_support, R.drawable.ic_bell_24dp)

  object Faq : MenuItemPresentationModel(R.string.nav_item_faq, R.drawable.ic_info_24dp)

  object About : MenuItemPresentationModel(R.string.about, R.drawable.ic_info_24dp)

  object Login : MenuItemPresentationModel(R.string.enter, R.drawable.ic_user_24dp)
}
