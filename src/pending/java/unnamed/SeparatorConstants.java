/*
 * Holds a header string and a second string made of two header copies joined by a newline; the
 * static block runs after the header is set.
 */
package unnamed;

public final class SeparatorConstants {
    private static final String HEADER_LINE = kotlin.text.e.A("H", 10);
    private static final String DOUBLE_HEADER_LINE;

    public static final String getHeaderLine() {
        return HEADER_LINE;
    }

    public static final String getDoubleHeaderLine() {
        return DOUBLE_HEADER_LINE;
    }

    static {
        DOUBLE_HEADER_LINE = HEADER_LINE + "\n" + HEADER_LINE;
    }
}
