/*
 * Reads one circle shape from a JSON object the caller has already opened, into a CircleShape with
 * name, position, size, direction and hidden flag.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

class ShapeContentParser {
  /**
   * Order matters: selectName returns the position in this list, so 0 is "nm", 1 "p", 2 "s", 3
   * "hd" and 4 "d".
   */
  private static final JsonReader.Options PROPERTY_NAMES = JsonReader.Options.of("nm", "p", "s", "hd", "d");

  static CircleShape parseShape(JsonReader reader, ParserContext context, int dp) throws IOException {
    // A dp of 3 sets the starting direction; a "d" field, if present, overrides it by the same
    // test.
    boolean reversed = dp == 3;
    boolean hidden = false;
    String name = null;
    AnimatableValue<PointF, PointF> position = null;
    AnimatablePointValue size = null;
    while (reader.hasNext()) {
      switch (reader.selectName(PROPERTY_NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          position = PathValueParser.parseSplitPath(reader, context);
          break;
        case 2:
          size = KeyframeParsers.parsePoint(reader, context);
          break;
        case 3:
          hidden = reader.nextBoolean();
          break;
        case 4:
          reversed = reader.nextInt() == 3;
          break;
        default:
          // Unknown fields need both calls, name then value, to keep the reader aligned on the
          // next field.
          reader.skipName();
          reader.skipValue();
      }
    }
    // Fields missing from the input stay null, and hidden stays false.
    return new CircleShape(name, position, size, reversed, hidden);
  }
}
