/*
 * Tree decoder that walks a JSON array element by element. decodeElementIndex hands out the
 * indices in order, elementTag turns each index into a string tag, and currentElement parses that
 * tag back to fetch the element.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
final class JsonArrayDecoder extends BaseJsonTreeDecoder {
   private final JsonArray array;
   private final int size;
   private int index;

   public JsonArrayDecoder(Json json, JsonArray value) {
      Intrinsics.checkNotNullParameter(json, "json");
      Intrinsics.checkNotNullParameter(value, "value");
      super(json, value, null);
      this.array = value;
      this.size = this.getArray().size();
      this.index = -1;
   }

   @Override
   public JsonArray getArray() {
      return this.array;
   }

   @Override
   protected String elementTag(SerialDescriptor descriptor, int index) {
      Intrinsics.checkNotNullParameter(descriptor, "desc");
      return String.valueOf(index);
   }

   @Override
   protected JsonElement currentElement(String tag) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      return this.getArray().get(Integer.parseInt(tag));
   }

   @Override
   public int decodeElementIndex(SerialDescriptor descriptor) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      int current = this.index;
      // index starts at -1, so the first call returns 0. For an array of size 3, calls return 0, 1
      // and 2, then -1 on every later call to mark the end.
      return current < this.size - 1 ? (this.index = current + 1) : -1;
   }
}
