/*
 * Looks up a FormatEntry by index, delegating to BarcodeFormatLookup.
 */
package unnamed;

public final class ReaderFactory {
    public static final FormatEntry forIndex(int index) {
        return BarcodeFormatLookup.forIndex(index);
    }
}
