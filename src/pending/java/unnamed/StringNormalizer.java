/*
 * Lowercases strings with Locale.ROOT, treating null as "", optionally trims them, and hands XML
 * output conversion to MarkupText.
 */
package unnamed;

import java.util.Locale;

public final class StringNormalizer {
    public static String toLowerCaseSafe(String str) {
        if (str != null) {
            return str.toLowerCase(Locale.ROOT);
        }
        return "";
    }

    public static String normalize(String str) {
        return toLowerCaseSafe(str).trim();
    }

    public static String normalizeWithMode(String str, boolean z) {
        // true only lowercases while false also trims, so " Ab " gives " ab " or "ab".
        return z ? toLowerCaseSafe(str) : normalize(str);
    }

    public static String sanitizeForXml(String str) {
        return MarkupText.convert(str, MarkupDocument.Settings.OutputSyntax.xml);
    }
}
