/*
 * AutoValue type holding one Integer; of() builds it as a ProductDataImpl.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CompanyId {
    public abstract Integer value();

    public static CompanyId of(Integer value) {
        return new ProductDataImpl(value);
    }
}
