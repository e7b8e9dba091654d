/*
 * Abstract base that stores a FraudMonCheckResult given at construction in a final field and
 * exposes it through a getter.
 */
package unnamed;

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult;

public abstract class FraudMonResultHolder {
   public final FraudMonCheckResult fraudMonResult;

   public FraudMonCheckResult getFraudMonResult() {
      return this.fraudMonResult;
   }

   public FraudMonResultHolder(FraudMonCheckResult fraudMonResult) {
      this.fraudMonResult = fraudMonResult;
   }
}
