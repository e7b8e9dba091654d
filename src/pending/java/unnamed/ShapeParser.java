/*
 * Reads one shape object from a j23 reader. It opens the object and scans keys until the type code
 * is found, then hands the reader, still inside the object, to the parser for that code. Any
 * fields left over are then skipped and the object is closed. Null is returned when no type key is
 * found or the code is unknown.
 */
package unnamed;

import java.io.IOException;

class ShapeParser {
    private static final j23.a EMPTY_KEY = j23.a.a("", "");

    static kr0 parseShape(j23 jsonReader, pk3 compositionParser) throws IOException {
        jsonReader.i();

        // Defaults to 2 when its key is missing or comes after the type key. Only the "el" and
        // "sr" parsers receive it.
        int d = 2;
        String str = null;
        // Stops at the type key; the remaining fields are skipped below
        while (jsonReader.o()) {
            int index = jsonReader.E(EMPTY_KEY);
            if (index == 0) {
                str = jsonReader.v();
                break;
            } else if (index != 1) {
                // An unmatched key has its name and value skipped.
                jsonReader.F();
                jsonReader.O();
            } else {
                d = jsonReader.s();
            }
        }
        // Without a type code, no parser can be chosen.
        if (str == null) {
            return null;
        }

        kr0 shapeItem = null;
        // Each code is parsed by its own reader, continuing from the field after the type key.
        switch (str) {
            case "gs":
                shapeItem =  ti2.a(jsonReader, compositionParser);
                break;
            case "sh":
                shapeItem =  hh6.a(jsonReader, compositionParser);
                break;
            case "el":
                shapeItem =  df0.a(jsonReader, compositionParser, d);
                break;
            case "rc":
                shapeItem =  oq5.a(jsonReader, compositionParser);
                break;
            case "tr":
                shapeItem =  fi.g(jsonReader, compositionParser);
                break;
            case "fl":
                shapeItem =  zg6.a(jsonReader, compositionParser);
                break;
            case "st":
                shapeItem =  jh6.a(jsonReader, compositionParser);
                break;
            case "gr":
                shapeItem =  bh6.a(jsonReader, compositionParser);
                break;
            case "rp":
                shapeItem =  fv5.a(jsonReader, compositionParser);
                break;
            case "gf":
                shapeItem =  qi2.a(jsonReader, compositionParser);
                break;
            case "tm":
                shapeItem =  lh6.a(jsonReader, compositionParser);
                break;
            case "sr":
                shapeItem =  q55.a(jsonReader, compositionParser, d);
                break;
            case "mm":
                shapeItem =  dy3.a(jsonReader);
                // "mm" still returns the parsed item but also records a warning through
                // compositionParser.a.
                compositionParser.a("Animation contains merge paths. Merge paths are only supported on KitKat+ and must be manually enabled by calling enableMergePathsForKitKatAndAbove().");
                break;
            case "rd":
                shapeItem =  l06.a(jsonReader, compositionParser);
                break;
            default:
                // An unknown code is logged and leaves shapeItem null; the remaining fields are
                // still skipped below, so the reader stays aligned.
                lj3.c("Unknown shape type " + str);
        }
        // Skips whatever the chosen parser left unread, so the next read starts after this object.
        while (jsonReader.o()) {
            jsonReader.O();
        }
        jsonReader.n();
        return shapeItem;
    }
}
