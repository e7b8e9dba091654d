/*
 * Text part holding a string with start and end offsets, all set only in the constructor; only end
 * has a getter here.
 */
package unnamed;

public final class TextSpan extends TextParts.Part {
    private final int start;
    private final int end;
    private final String text;

    public TextSpan(String text, int start, int end) {
        this.text = text;
        this.start = start;
        this.end = end;
    }

    public final int getEnd() {
        return end;
    }
}
