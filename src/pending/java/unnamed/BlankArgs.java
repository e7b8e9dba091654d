/*
 * BaseArgs built from ByteConverter bytes of a single argument string, with no further strings.
 */
package unnamed;

public final class BlankArgs extends BaseArgs {
    public BlankArgs() {
        super(ByteConverter.concatToBytes(new String[]{emptyArg()}), new String[0]);
    }

    private static String emptyArg() {
        return "";
    }
}
