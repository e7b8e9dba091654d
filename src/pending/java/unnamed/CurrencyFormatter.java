/*
 * Formats integer amounts whose last two digits are the fraction, using a comma decimal separator
 * and space-separated thousands groups, and wraps the result with a currency in a ResourceText.
 */
package unnamed;

import kotlin.text.StringsKt;

import spay.sdk.R;

public abstract class CurrencyFormatter {
    /**
     * A null argument yields 0.
     */
    public static int unboxOrZero(Integer num) {
        return num != null ? num : 0;
    }
    public static final ResourceText formatCurrency(long amount, String currency) {
        NullChecks.checkNotNullParameter(currency, "currency");
        int spay_currency_pattern = R.string.spay_currency_pattern;
        // The formatted amount comes first and the currency second, matching the argument order
        // expected by spay_currency_pattern.
        Object[] args = {formatAmount(amount), currency};
        NullChecks.checkNotNullParameter(args, "args");

        return new ResourceText(spay_currency_pattern, ArrayConversions.toList(args));
    }

    public static final String formatAmount(long amount) {
        boolean negative = amount < 0;
        // The sign is stripped so that length counts digits only; negative is reapplied through
        // applySign.
        String digits = StringsKt.removePrefix(String.valueOf(amount), "-");
        if (digits.length() == 2 && amount != 0) {
            return AmountSigns.applySign("0," + digits, negative);
        } else if (digits.length() > 2 && amount != 0) {
            // A comma goes before the last two digits, e.g. 123456 becomes "1234,56".
            String formatted = StringsKt.replaceRange(digits, digits.length() - 2, digits.length() - 2, ",").toString();
            int i = 0;
            // Walks left from the digit just before the comma and inserts a space after every
            // third digit, never at index 0; "1234,56" becomes "1 234,56", and 1234567890 ends as
            // "12 345 678,90".
            for (int length = formatted.length() - 4; -1 < length; length--) {
                i++;
                if (i != 0 && i % 3 == 0 && length != 0) {
                    formatted = StringsKt.replaceRange(formatted, length, length, " ").toString();
                }
            }

            // A zero fraction is dropped together with its comma, so 100000 gives "1 000"; the
            // two-digit branch above keeps it, so 10 gives "0,10".
            return AmountSigns.applySign(formatted.charAt(formatted.length() - 1) == '0' && formatted.charAt(formatted.length() - 2) == '0' ? StringsKt.removeRange(formatted, formatted.length() - 3, formatted.length()).toString() : formatted, negative);
        } else {
            // Zero gives "0", and a single digit is padded, e.g. 5 gives "0,05".
            return amount == 0 ? "0" : AmountSigns.applySign("0,0" + digits, negative);
        }
    }
}
