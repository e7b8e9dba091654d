package unnamed;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Decimal style symbols: the zero digit, the positive and negative signs and the decimal point.
 */
public final class DecimalStyle {

    /**
     * The standard set of non-localized decimal style symbols.
     * <p>
     * This uses standard ASCII characters for zero, positive, negative and a dot for the decimal point.
     */
    public static final DecimalStyle STANDARD = new DecimalStyle('0', '+', '-', '.');
    /**
     * The cache of DecimalStyle instances.
     */
    private static final ConcurrentMap<Locale, DecimalStyle> STYLE_CACHE = new ConcurrentHashMap<Locale, DecimalStyle>(16, 0.75f, 2);

    /**
     * Restricted constructor.
     *
     * @param zeroChar  the character to use for the digit of zero
     * @param positiveSign  the character to use for the positive sign
     * @param negativeSign  the character to use for the negative sign
     * @param decimalPoint  the character to use for the decimal point
     */
    private DecimalStyle(char zeroChar, char positiveSign, char negativeSign, char decimalPoint) {
        this.zeroDigit = zeroChar;
        this.positiveSign = positiveSign;
        this.negativeSign = negativeSign;
        this.decimalSeparator = decimalPoint;
    }

    //-----------------------------------------------------------------------
    /**
     * Shifts every character of the text by the distance of the zero digit from '0'.
     *
     * @param numericText  the text to convert, not null
     * @return the converted text, not null
     */
    /* package */String localizeDigits(String numericText) {
        if (zeroDigit == '0') {
            return numericText;
        }
        int diff = zeroDigit - '0';
        char[] array = numericText.toCharArray();

        for (int i = 0; i < array.length; i++) {
            array[i] += diff;
        }
        return new String(array);
    }

    /**
     * The character used to represent the digit zero.
     */
    private final char zeroDigit;
    /**
     * Gets the character that represents the digit zero.
     *
     * @return the character for zero
     */
    public char getZeroDigit() {
        return zeroDigit;
    }

    /**
     * The character used to represent the positive sign.
     */
    private final char positiveSign;
    /**
     * Gets the character that represents a positive sign.
     *
     * @return the character for the positive sign
     */
    public char getPositiveSign() {
        return positiveSign;
    }

    /**
     * The character used to represent the negative sign.
     */
    private final char negativeSign;
    /**
     * Gets the character that represents a negative sign.
     *
     * @return the character for the negative sign
     */
    public char getNegativeSign() {
        return negativeSign;
    }

    /**
     * The character used to represent the decimal separator.
     */
    private final char decimalSeparator;
    /**
     * Gets the character that represents the decimal point.
     *
     * @return the character for the decimal point
     */
    public char getDecimalSeparator() {
        return decimalSeparator;
    }

    //-----------------------------------------------------------------------
    /**
     * Checks whether this DecimalStyle is equal to another DecimalStyle.
     *
     * @param obj  the object to check, null returns false
     * @return true if this is equal to the other style
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DecimalStyle) {
            DecimalStyle other = (DecimalStyle)obj;
            return (this.zeroDigit == other.zeroDigit &&
                    this.positiveSign == other.positiveSign &&
                    this.negativeSign == other.negativeSign &&
                    this.decimalSeparator == other.decimalSeparator);
        }
        return false;
    }

    /**
     * A hash code for this DecimalStyle.
     *
     * @return a suitable hash code
     */
    @Override
    public int hashCode() {
        return zeroDigit + positiveSign + negativeSign + decimalSeparator;
    }

    //-----------------------------------------------------------------------
    /**
     * Returns a string describing this DecimalStyle.
     *
     * @return a string description, not null
     */
    @Override
    public String toString() {
        return "DecimalStyle[" + zeroDigit + positiveSign + negativeSign + decimalSeparator + "]";
    }

}
