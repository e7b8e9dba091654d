/*
 * Holds one subscription plan's display values as strings, with equality and hashing written by
 * hand. Two options are equal when every field except currencySymbol matches. A set, map key or
 * list diff therefore treats plans that differ only in currency symbol as the same item.
 */
package unnamed

class SubscriptionOption(
    val id: String,
    val priceWithoutSubscription: String,
    val priceSubscription: String,
    val currencySymbol: String,
    val originalPrice : String?,
    val discountPrice : String?,
    val title: String,
    val ordersCap: String,
    val daysCount: String,
    val trialAvailable: Boolean,
    val trialCountDay: String
) {

    /**
     * currencySymbol is not compared, so entities that differ only in currency symbol are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SubscriptionOption

        // Fields are compared in a fixed order, and the first mismatch returns false. For the
        // nullable originalPrice and discountPrice, Kotlin's != counts two nulls as equal and a
        // null against a value as different.
        if (id != other.id) return false
        if (priceWithoutSubscription != other.priceWithoutSubscription) return false
        if (priceSubscription != other.priceSubscription) return false
        if (originalPrice != other.originalPrice) return false
        if (discountPrice != other.discountPrice) return false
        if (title != other.title) return false
        if (ordersCap != other.ordersCap) return false
        if (daysCount != other.daysCount) return false
        if (trialAvailable != other.trialAvailable) return false
        if (trialCountDay != other.trialCountDay) return false

        return true
    }

    /**
     * currencySymbol is left out to match equals, and null prices hash as 0, so the
     * equal-objects-equal-hashes rule holds.
     */
    override fun hashCode(): Int {
        // Folds the same ten fields that equals checks, multiplying by 31 at each step. Int
        // overflow simply wraps. For example, if two options differ only in id, their hashes
        // differ by the difference of the id hashes times 31 to the ninth power, taken modulo
        // 2^32.
        var result = id.hashCode()
        result = 31 * result + priceWithoutSubscription.hashCode()
        result = 31 * result + priceSubscription.hashCode()
        result = 31 * result + (originalPrice?.hashCode() ?: 0)
        result = 31 * result + (discountPrice?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + ordersCap.hashCode()
        result = 31 * result + daysCount.hashCode()
        result = 31 * result + trialAvailable.hashCode()
        result = 31 * result + trialCountDay.hashCode()
        return result
    }
}
