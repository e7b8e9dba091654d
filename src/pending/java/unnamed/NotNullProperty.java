/*
 * Holds one value in a plain field. setValue rejects null through the Kotlin parameter check
 * before storing it, so the field is null only until the first set, and getValue uses that null as
 * its sign that the property is uninitialized.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
/**
 * A property delegate whose value is never `null`.
 *
 * Throws an exception when read while uninitialized, or when set to `null`.
 */
final class NotNullProperty<T> implements ReadWriteProperty<Object, T> {

  private T value;

  public NotNullProperty() {
  }

  @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        T tn = value;
        // A null here can only mean that setValue has not run yet, because setValue refuses null.
        if (tn == null) {
          throw new IllegalStateException(
            "Property " + property.getName() + " should be initialized before get.");
        }
        return tn;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public String toString() {
        return "NotNullProperty(" + (value != null ? "value=" + value :
                                     "value not initialized yet") + ')';
    }

}
