/*
 * Immutable pair of an amount and a merchant name whose equality, hash and text are all derived
 * from both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
/**
 * Order data.
 *
 * @property amount is a [Amount].
 * @property merchantName is a [MerchantName].
 */
public final class OrderData {
  public final Amount amount;

  public final MerchantName merchantName;

  public OrderData(Amount amount, MerchantName merchantName) {
    // Neither field may be null, which lets hashCode call both fields' hashCode without null
    // checks.
    Intrinsics.checkNotNullParameter(amount, "amount");
    Intrinsics.checkNotNullParameter(merchantName, "merchantName");
    this.amount = amount;
    this.merchantName = merchantName;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof OrderData)) {
      return false;
    } else {
      OrderData that = (OrderData)other;
      if (!Intrinsics.areEqual(this.amount, that.amount)) {
        return false;
      } else if (!Intrinsics.areEqual(this.merchantName, that.merchantName)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public final int hashCode() {
    // Uses the usual 31-based combination: an amount hash of 2 and a merchant hash of 5 give 2 ×
    // 31 + 5 = 67. Equal objects get equal hashes because equals compares the same two fields.
    return this.amount.hashCode() * 31 + this.merchantName.hashCode();
  }

  @Override
  public final String toString() {
    Amount amount = this.amount;
    MerchantName merchantName = this.merchantName;
    return "OrderData(amount=" + amount + ", merchantName=" + merchantName + ")";
  }
}
