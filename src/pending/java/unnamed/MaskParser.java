/*
 * Reads one mask JSON object into a MaskConfig, taking mode, path, opacity and inverted flag from
 * the keys it knows and skipping all others.
 */
package unnamed;

import java.io.IOException;

/** Utility class for parsing a Mask out of a JSON object. */
class MaskParser {

    /**
     * The reader must sit at the start of the mask object; absent keys leave mode, path and
     * opacity null and inverted false.
     */
    static MaskConfig parse(JsonReader reader, ParserContext context) throws IOException {
        MaskConfig.MaskMode maskMode = null;
        ShapeValue maskPath = null;
        Opacity opacity = null;
        boolean inverted = false;

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "mode":
                    String mode = reader.nextString();
                    // Mode letters map to add, subtract, intersect and none; any other value is
                    // logged and treated as add, so "x" gives MASK_MODE_ADD.
                    switch (mode) {
                        case "a":
                            maskMode = MaskConfig.MaskMode.MASK_MODE_ADD;
                            break;
                        case "s":
                            maskMode = MaskConfig.MaskMode.MASK_MODE_SUBTRACT;
                            break;
                        case "i":
                            // Intersect is recorded as such, and a warning is also added to the
                            // parse context.
                            context.addWarning(
                                    "Animation contains intersect masks. They are not supported but will be"
                                            + " treated like add masks.");
                            maskMode = MaskConfig.MaskMode.MASK_MODE_INTERSECT;
                            break;
                        case "n":
                            maskMode = MaskConfig.MaskMode.MASK_MODE_NONE;
                            break;
                        default:
                            Logger.warning("Unknown mask mode " + mode + ". Defaulting to Add.");
                            maskMode = MaskConfig.MaskMode.MASK_MODE_ADD;
                    }
                    break;
                case "pt":
                    maskPath = KeyframeParsers.parseShapeData(reader, context);
                    break;
                case "o":
                    opacity = KeyframeParsers.parseOpacity(reader, context);
                    break;
                case "inv":
                    inverted = reader.nextBoolean();
                    break;
                default:
                    // Unknown keys are skipped so the reader stays aligned on the next name.
                    reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader continues after this object.
        reader.endObject();
        return new MaskConfig(maskMode, maskPath, opacity, inverted);
    }
}
