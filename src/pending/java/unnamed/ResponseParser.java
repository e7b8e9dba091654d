/*
 * Reads the fields of one JSON object into a ParsedResponse. The caller must open the object first
 * and close it afterwards, since this method only loops while names remain.
 */
package unnamed;

import java.io.IOException;

class ResponseParser {

    /**
     * The position of each key in this list is the index selectName returns, which the switch
     * cases below match.
     */
    private static final JsonReader.Options KEYS = JsonReader.Options.of("nm", "c", "o", "tr", "hd");

    static ParsedResponse parseResponse(
            JsonReader reader, ParserContext parserContext) throws IOException {
        String name = null;
        boolean hidden = false;

        AnimatableValue chromaColor = null;
        AnimatableValue opacity = null;
        TransformValue rotation = null;

        // Keys may come in any order; a key that appears twice keeps its last value, and a missing
        // key leaves its field null, or false for hidden.
        while (reader.hasNext()) {
            switch (reader.selectName(KEYS)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    chromaColor = KeyframeParsers.parseValue(reader, parserContext, false);
                    break;
                case 2:
                    opacity = KeyframeParsers.parseValue(reader, parserContext, false);
                    break;
                case 3:
                    rotation = TransformParser.parse(reader, parserContext);
                    break;
                case 4:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // Unknown names are skipped together with their values, so nested content does
                    // not break the loop.
                    reader.skipValue();
            }
        }

        // For example, {"nm":"A","hd":true} gives name "A" and hidden true, with the other three
        // fields null.
        return new ParsedResponse(name, chromaColor, opacity, rotation, hidden);
    }
}
