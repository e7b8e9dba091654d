/*
 * Decodes a JsonObject as a map by presenting it as a flat run of alternating key and value
 * elements. i hands out indexes from 0 up to twice the key count minus one, then -1. a0 maps an
 * index to its key, and e0 picks key or value by the parity of the last index i handed out, so i
 * must be called before each e0.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

final class JsonTreeMapDecoder extends JsonTreeDecoder {
    private final List<String> keys;
    private final int elementCount;
    private final JsonObject jsonObject;
    private int currentIndex;

    public JsonTreeMapDecoder(Json json, JsonObject value) {
        super(json, value, null, null, 12, null);
        Intrinsics.f(json, "json");
        Intrinsics.f(value, "value");
        this.jsonObject = value;
        // s0() reads jsonObject, so jsonObject must be assigned before this line.
        this.keys = CollectionsKt.A0(s0().keySet());
        this.elementCount = keys.size() * 2;
        this.currentIndex = -1;
    }

    @Override
    protected String a0(PrimitiveType desc, int index) {
        Intrinsics.f(desc, "desc");
        // Example: keys [a, b] give elementCount 4; indexes 0 and 1 both map to "a", and 2 and 3
        // map to "b".
        int keyIndex = index / 2;
        return this.keys.get(keyIndex);
    }

    @Override
    public void b(PrimitiveType desc) {
        Intrinsics.f(desc, "descriptor");
    }

    @Override
    protected JsonElement e0(String tag) {
        Intrinsics.f(tag, "tag");
        return this.currentIndex % 2 == 0 ? JsonElementKt.a(tag) : (JsonElement) MapsKt.h(
                s0(), tag);
    }

    @Override
    public int i(PrimitiveType desc) {
        Intrinsics.f(desc, "descriptor");
        if (this.currentIndex < elementCount - 1) {
            return ++this.currentIndex;
        }
        return -1;
    }

    @Override
    public JsonObject s0() {
        return this.jsonObject;
    }
}
