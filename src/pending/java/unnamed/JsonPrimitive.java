/*
 * Immutable JSON scalar holding a non-null Boolean, Number or String, with conversions between
 * these types and value-based equality. Numeric getters parse the string form when the value isn't
 * a Number, and getAsNumber wraps strings in a lazily parsed number. equals compares integral
 * types by their long value, other numbers by their double value, and everything else by the
 * wrapped object's own equals.
 */
package unnamed;

import com.google.gson.internal.LazilyParsedNumber;

import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive extends JsonElement {

    private final Object value;

    public JsonPrimitive(Boolean bool) {
        Objects.requireNonNull(bool);
        value = bool;
    }

    public JsonPrimitive(Number number) {
        Objects.requireNonNull(number);
        value = number;
    }

    public JsonPrimitive(String string) {
        Objects.requireNonNull(string);
        value = string;
    }

    /**
     * Float, Double and any other Number type not listed here are non-integral, so they fall
     * through to the double comparison.
     */
    private static boolean isIntegralValue(JsonPrimitive element) {
        if (!(element.value instanceof Number)) { return false; }
        Number num = (Number) element.value;
        return (num instanceof BigInteger || num instanceof Long || num instanceof Integer || num instanceof Short || num instanceof Byte);
    }

    @Override
    public int getAsInt() {
        // Example: the String "42" parses to 42, while the Double 3.9 truncates to 3 through
        // intValue.
        return isNumber() ? getAsNumber().intValue() : Integer.parseInt(getAsString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (obj == null) { return false; }
        Class<?> clazz = obj.getClass();
        if (JsonPrimitive.class != clazz) { return false; }
        JsonPrimitive acc = (JsonPrimitive) obj;
        if (value == null) { return acc.value == null; }
        // Example: Integer 1 equals Long 1 because both become the long value 1.
        if (isIntegralValue(this) && isIntegralValue(acc)) {
            return getAsNumber().longValue() == acc.getAsNumber().longValue();
        }
        // Mixed numbers land here. Integer 1 and Double 1.0 both become 1.0 and compare equal.
        if (value instanceof Number && acc.value instanceof Number) {
            double a = getAsNumber().doubleValue();
            double b = acc.getAsNumber().doubleValue();
            // two NaN values count as equal
            return a == b || (Double.isNaN(a) && Double.isNaN(b));
        }
        // Non-numeric values, and a number compared with a string, use the wrapped object's
        // equals. So the string "1" never equals the number 1.
        return value.equals(acc.value);
    }

    @Override
    public String getAsString() {
        if (value instanceof String) {
            return (String) value;
        } else if (isNumber()) {
            return getAsNumber().toString();
        } else if (isBoolean()) {
            return ((Boolean) value).toString();
        } else {
            throw new AssertionError("Unexpected value type: " + (value.getClass()));
        }
    }

    @Override
    public int hashCode() {
        if (value == null) { return 31; }
        long value;
        // Integral values hash from their long value, so Integer 1 and Long 1, which are equal,
        // share a hash.
        if (isIntegralValue(this)) {
            value = getAsNumber().longValue();
        } else {
            if (this.value instanceof Number) {
                // Other numbers hash from the bit pattern of their double value.
                value = Double.doubleToLongBits(getAsNumber().doubleValue());
            } else {
                return this.value.hashCode();
            }
        }
        // Folds the 64-bit key into an int by XORing its high and low halves, as Long.hashCode
        // does.
        return (int) (value ^ (value >>> 32));
    }

    public boolean getAsBoolean() {
        // Non-boolean values go through Boolean.parseBoolean. It yields true only for the text
        // "true" in any case, so any number gives false.
        return isBoolean() ? (Boolean) value : Boolean.parseBoolean(getAsString());
    }

    public double getAsDouble() {
        return isNumber() ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
    }

    public long getAsLong() {
        return isNumber() ? getAsNumber().longValue() : Long.parseLong(getAsString());
    }

    public Number getAsNumber() {
        if (value instanceof Number) {
            return (Number) value;
        } else if (value instanceof String) {
            // Strings become LazilyParsedNumber, which defers parsing until a numeric accessor is
            // called. A non-numeric string fails only at that point.
            return new LazilyParsedNumber((String) value);
        }
        throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }

    public boolean isBoolean() { return value instanceof Boolean; }

    public boolean isNumber() { return value instanceof Number; }

    public boolean isString() { return value instanceof String; }
}
