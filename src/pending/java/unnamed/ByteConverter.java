/*
 * Static helpers that turn strings into byte arrays. One joins a string array and encodes the
 * result as ISO-8859-1. The others encode each element of an array, or each key and value of a
 * map, as UTF-8. The methods keep no state and do not call one another.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ByteConverter {
    public static final ByteConverter INSTANCE = new ByteConverter();

    private ByteConverter() {
    }

    public static final byte[] concatToBytes(String[] strings) {
        Intrinsics.checkNotNullParameter(strings, "strings");
        // An empty array gives an empty result, and a single string skips the builder.
        if (strings.length == 0) {
            return new byte[0];
        }
        if (strings.length == 1) {
            Charset charset = Charset.forName("ISO_8859_1");
            Intrinsics.checkNotNullExpressionValue(charset, "forName(charsetName)");
            byte[] bytes = strings[0].getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            return bytes;
        }
        // The total char count presizes the builder. For example, "ab" and "cde" give a capacity
        // of 5, and for Latin-1 text the result is 5 bytes, one per char.
        int length = 0;
        for (String str : strings) {
            length += str.length();
        }
        StringBuilder builder = new StringBuilder(length);
        for (String str2 : strings) {
            builder.append(str2);
        }
        String fullString = builder.toString();
        Intrinsics.checkNotNullExpressionValue(fullString, "fullString.toString()");
        Charset charset2 = Charset.forName("ISO_8859_1");
        Intrinsics.checkNotNullExpressionValue(charset2, "forName(charsetName)");
        byte[] bytes2 = fullString.getBytes(charset2);
        Intrinsics.checkNotNullExpressionValue(bytes2, "this as java.lang.String).getBytes(charset)");
        return bytes2;
    }

    public static final Map<byte[], byte[]> toByteArrayMap(Map<String, String> input) {
        Intrinsics.checkNotNullParameter(input, "input");
        Iterable<Map.Entry<String, String>> iterable = input.entrySet();
        // The capacity is derived from the entry count and never drops below 16. LinkedHashMap
        // keeps the input's entry order.
        Map map = new LinkedHashMap(MathUtils.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10)), 16));
        for (Map.Entry<String, String> entry : iterable) {
            byte[] bytes = entry.getKey().getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] bytes2 = entry.getValue().getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes2, "this as java.lang.String).getBytes(charset)");
            ClusterMarker pairOf = PairKt.pairOf(bytes, bytes2);
            // byte[] keys use identity equality, so each entry has its own distinct key array, and
            // a lookup needs that same array instance.
            map.put(pairOf.getFirst(), pairOf.getSecond());
        }
        return map;
    }

    public static final List<byte[]> toByteArrayList(String[] input) {
        Intrinsics.checkNotNullParameter(input, "input");
        Collection collection = new ArrayList(input.length);
        for (String item : input) {
            byte[] bytes = item.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            collection.add(bytes);
        }
        // The result keeps the input order, one UTF-8 array for each string.
        return CollectionsKt.toList(collection);
    }
}
