/*
 * Indented JSON output: tracks nesting depth as objects open and indentation decreases, and starts
 * each new line with one configured indent string per level.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class PrettyJsonWriter extends JsonWriterBase {
    private int depth;
    private final Json json;

    @Override
    public void decreaseIndent() {
        depth--;
    }

    @Override
    public void beginObject() {
        setFirst(true);
        depth++;
    }

    @Override
    public void writeColon() {
        writeChar(' ');
    }

    @Override
    public void newlineIndent() {
        int i = 0;
        setFirst(false);
        write("\n");
        // At depth 2 with a two-space indent, this writes a newline and then four spaces.
        int n = this.depth;
        while (i < n) {
            write(json.getConfiguration().getPrettyPrintIndent());
            i++;
        }
    }

    public PrettyJsonWriter(JsonOutput writer, Json json) {
        super(writer);
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(json, "json");
        this.json = json;
    }
}
