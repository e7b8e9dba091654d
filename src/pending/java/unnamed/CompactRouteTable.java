/*
 * Walks a byte-encoded tree of route nodes to resolve a path given as a list of byte segments.
 * Each node holds a flag byte, a 16-bit key length, a 16-bit payload length and a 32-bit
 * child-block length, then the key, the payload and its children, so the next sibling starts right
 * after the child block. findMatch tries siblings in order, matches the current segment literally,
 * through a braced placeholder or through a caller-supplied pattern map, and descends with any
 * captured name/value pairs; the first payload reached at the last segment becomes the result.
 * collectMatches instead gathers every payload in a range.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompactRouteTable {
    /**
     * Joins a captured placeholder name and its value inside a MatchResult value; findMatch splits
     * on it again.
     */
    public static final String RECORD_SEPARATOR = String.valueOf('\u001e');
    public static final char[] BRACES = {'{', '}'};
    public static final char[] PARENS = {'(', ')'};
    public final byte[] data;

    public CompactRouteTable(byte[] data) {
        this.data = data;
    }

    /**
     * groupEnd must be the offset just past the last sibling that starts at offset, and the range
     * must hold at least one node, because a node is read before the loop test. dataCache may be
     * null and is never changed; each capture builds a new map.
     */
    public RouteResult findMatch(RouteKey routeKey, List<RouteEntry> routes, Map<String, String> dataCache, int routeIndex, int offset, int groupEnd, Map<byte[], byte[]> hiddenPatterns) {
        Map<String, String> matchData;
        RouteResult result = null;
        do {
            RouteEntry entry = routes.get(routeIndex);
            MatchResult matchResult = matchRule(offset, entry.getFlags(), entry.getPattern(), hiddenPatterns);
            if (matchResult != null) {
                if (!matchResult.getValue().isEmpty()) {
                    // Copying keeps a capture made on one branch from leaking into sibling
                    // branches tried afterwards.
                    Map<String, String> extendedData = new HashMap<>(dataCache != null ? dataCache : Collections.<String, String>emptyMap());
                    // The -1 limit keeps a trailing empty value, so a placeholder that captured
                    // nothing still splits into two parts.
                    String[] parts = matchResult.getValue().split(RECORD_SEPARATOR, -1);
                    extendedData.put(parts[0], parts[1]);
                    matchData = extendedData;
                } else {
                    matchData = dataCache;
                }
                // Descends while segments remain, or on a terminal match, which keeps the same
                // segment index for its children.
                if (routeIndex < routes.size() - 1 || matchResult.isTerminal()) {
                    int childOffset = readChildOffset(offset);
                    if (childOffset != -1) {
                        int nextIndex;
                        if (matchResult.isTerminal()) {
                            nextIndex = routeIndex;
                        } else {
                            nextIndex = routeIndex + 1;
                        }
                        // The children end where this node's block ends, which is exactly
                        // nextOffset.
                        result = findMatch(routeKey, routes, matchData, nextIndex, childOffset, nextOffset(offset), hiddenPatterns);
                    }
                } else {
                    // At the last segment a node counts only if it carries a payload; otherwise
                    // the loop moves to the next sibling.
                    int payloadLength = readPayloadLength(offset);
                    if (payloadLength > 0) {
                        result = buildResult(payloadLength, payloadEnd(offset), routeKey, matchData);
                    }
                }
            }
            // The first non-null result, found depth-first, wins and stops the search.
            if (result != null) {
                return result;
            }
            offset = nextSibling(offset, groupEnd);
        } while (offset != -1);
        return null;
    }

    private int readKeyLength(int offset) {
        return readShort(this.data, offset + 1);
    }

    private int readPayloadLength(int offset) {
        return readShort(this.data, offset + 3);
    }

    private int readMatchCount(int offset) {
        return readInt(this.data, offset + 5);
    }

    /**
     * Children begin right after the payload; a zero child-block length means the node has none.
     */
    private int readChildOffset(int offset) {
        if (readMatchCount(offset) == 0) {
            return -1;
        }
        return payloadEnd(offset) + readPayloadLength(offset);
    }

    /**
     * The 9 fixed header bytes are the flag byte, key length, payload length and child-block
     * length (1 + 2 + 2 + 4).
     */
    private int payloadEnd(int offset) {
        return offset + 9 + readKeyLength(offset);
    }

    /**
     * For a node at 100 with key length 3, payload length 10 and child-block length 20, the
     * payload starts at 112, the children at 122 and the next sibling at 142.
     */
    private int nextOffset(int offset) {
        return payloadEnd(offset) + readPayloadLength(offset) + readMatchCount(offset);
    }

    private int nextSibling(int offset, int groupEnd) {
        int next = nextOffset(offset);
        // Only an exact hit on groupEnd ends the group.
        if (next == groupEnd) {
            return -1;
        }
        return next;
    }

    /**
     * Depth-first and pre-order: a node's payload is added before those of its children, and
     * siblings follow; the range must hold at least one node.
     */
    public List<RouteMatch> collectMatches(int offset, int end) {
        List<RouteMatch> results = new ArrayList<>();
        while (true) {
            int payloadLength = readPayloadLength(offset);
            if (payloadLength > 0) {
                results.add(readMatch(this.data, payloadLength, payloadEnd(offset)));
            }
            if (readChildOffset(offset) != -1) {
                results.addAll(collectMatches(readChildOffset(offset), nextOffset(offset)));
            }
            int start = nextSibling(offset, end);
            if (start == -1) {
                return results;
            }
            offset = start;
        }
    }

    /**
     * Returns null for an empty payload; otherwise pairs the match with a one-entry map from
     * routeKey to the captures, whose value is null when nothing was captured and the caller
     * passed null.
     */
    public RouteResult buildResult(int payloadLength, int offset, RouteKey routeKey, Map<String, String> dataCache) {
        RouteMatch match = readMatch(this.data, payloadLength, offset);
        if (match == null) {
            return null;
        }
        return new RouteResult(match, Collections.singletonMap(routeKey, dataCache));
    }

    // Payload layout: kind byte, key length (2 bytes), key, hash length (2 bytes), hash, argument length (1 byte), argument
    private static RouteMatch readMatch(byte[] source, int payloadLength, int offset) {
        String processedRoute = null;
        if (payloadLength == 0) {
            return null;
        }
        EntryKind matchType = EntryKind.fromValue(readUnsignedByte(source, offset));
        int keyLength = readShort(source, offset + 1);
        int pos = offset + 3;
        String argumentKey = readString(source, pos, keyLength);
        pos += keyLength;
        int hashLength = readShort(source, pos);
        pos += 2;
        String argumentHash = readString(source, pos, hashLength);
        pos += hashLength;
        int argumentLength = readUnsignedByte(source, pos);
        // The argument is read only when its length byte is non-zero, and only MethodMatch uses
        // it.
        if (argumentLength > 0) {
            processedRoute = readString(source, pos + 1, argumentLength);
        }
        switch (matchType) {
            case Activity:
                return new RouteMatch.ActivityMatch(argumentKey, argumentHash);
            case Method:
                return new RouteMatch.MethodMatch(argumentKey, argumentHash, processedRoute);
            case Handler:
                return new RouteMatch.HandlerMatch(argumentKey, argumentHash);
            // Any kind other than the three handled ones makes the read fail with an exception.
            default:
                throw new IllegalStateException("Unhandled match type: " + matchType);
        }
    }

    /**
     * A node whose flag state accepts the given flags is skipped outright. A default node whose
     * key length differs from the segment is rejected before any byte is compared. After that the
     * locked flag selects brace matching, the hidden flag selects the pattern map, and other nodes
     * compare literally; locked is checked first when both flags are set.
     */
    private MatchResult matchRule(int offset, byte flags, byte[] value, Map<byte[], byte[]> hiddenPatterns) {
        int pos = offset + 9;
        StatusFlags state = new StatusFlags(this.data[offset]);
        if (state.accepts(flags)) {
            return null;
        }
        int keyLength = readKeyLength(offset);
        if (keyLength != value.length && state.isDefault) {
            return null;
        }
        if (state.isLocked) {
            return matchBraces(pos, keyLength, value, BRACES);
        }
        if (state.isHidden) {
            return matchMapped(value, hiddenPatterns, pos, keyLength);
        }
        return matchLiteral(this.data, pos, keyLength, value);
    }

    /**
     * Exact byte equality over the whole length; a match carries no capture and is not terminal.
     */
    private MatchResult matchLiteral(byte[] source, int start, int length, byte[] expected) {
        if (length != expected.length) {
            return null;
        }
        for (int i = 0; i < length; i++) {
            if (expected[i] != source[i + start]) {
                return null;
            }
        }
        return new MatchResult("", false);
    }

    /**
     * The map is scanned rather than looked up because byte-array keys compare by identity. When
     * several keys equal the stored key, the last one in iteration order wins. An empty mapped
     * value matches any segment as a terminal match; any other value must equal the segment
     * exactly.
     */
    private MatchResult matchMapped(byte[] actual, Map<byte[], byte[]> hiddenPatterns, int start, int length) {
        byte[] override = null;
        for (Map.Entry<byte[], byte[]> entry : hiddenPatterns.entrySet()) {
            if (matchLiteral(this.data, start, length, entry.getKey()) != null) {
                override = entry.getValue();
            }
        }
        if (override == null) {
            return null;
        }
        if (override.length == 0) {
            return new MatchResult("", true);
        }
        if (matchLiteral(actual, 0, actual.length, override) == null) {
            return null;
        }
        return new MatchResult("", false);
    }

    /**
     * Matches a stored key with one placeholder, such as id{x}, against a segment: prefix bytes
     * are compared up to the opening brace, then the suffix is compared backwards from both ends
     * until the closing brace, and what lies between is captured. For id{x} and segment id42 the
     * brace is at index 2 and the back walk finds the closing brace at 4, giving name x and value
     * 42.
     */
    private MatchResult matchBraces(int offset, int length, byte[] expected, char[] delimiters) {
        int expectedLength = expected.length;
        // A key that starts with an empty brace pair never matches.
        if (this.data[offset] == delimiters[0] && this.data[offset + 1] == delimiters[1]) {
            return null;
        }
        // An empty segment never matches a placeholder key.
        if (expectedLength == 0) {
            return null;
        }
        for (int index = 0; index < expectedLength; index++) {
            // closeReached covers a segment that ends exactly where the stored prefix ends while
            // the key goes on, so the placeholder captures an empty value.
            boolean closeReached = this.data[offset + index] == expected[index] && index == expectedLength - 1 && length > expectedLength;
            if (this.data[offset + index] == delimiters[0] || closeReached) {
                int expectedIndex = expectedLength - 1;
                // Walk back from the end of the stored key until the closing delimiter
                for (int dataIndex = length - 1; dataIndex >= 0; dataIndex--) {
                    if (this.data[offset + dataIndex] == delimiters[1]) {
                        if (closeReached) {
                            index++;
                        }
                        byte[] expectedPart = new byte[(expectedIndex - index) + 1];
                        byte[] actualPart = new byte[((offset + dataIndex) - (offset + index)) - 1];
                        System.arraycopy(expected, index, expectedPart, 0, expectedPart.length);
                        System.arraycopy(this.data, offset + index + 1, actualPart, 0, actualPart.length);
                        // A negative result rejects the capture; Integer.MAX_VALUE keeps the whole
                        // placeholder name.
                        int contextIndex = matchContext(actualPart, expectedPart);
                        if (contextIndex <= -1) {
                            return null;
                        }
                        if (contextIndex != Integer.MAX_VALUE) {
                            actualPart = Arrays.copyOfRange(actualPart, 0, contextIndex);
                        }
                        return new MatchResult(new String(actualPart) + RECORD_SEPARATOR + new String(expectedPart), false);
                    }
                    // Each suffix byte after the closing brace must equal the segment's byte at
                    // the same distance from its end.
                    if (this.data[offset + dataIndex] != expected[expectedIndex]) {
                        return null;
                    }
                    expectedIndex--;
                }
            }
            // Prefix bytes before the opening brace must match one for one.
            if (this.data[offset + index] != expected[index]) {
                return null;
            }
        }
        return new MatchResult("", false);
    }

    /**
     * Reads an optional list of alternatives in parentheses from the placeholder name, as in
     * x(a|b|c). Returns Integer.MAX_VALUE when there is no usable list, the index of the opening
     * parenthesis when the captured value is in the list, so the name is cut there, and -1
     * otherwise. binarySearch finds values reliably only when the alternatives are written in
     * sorted order.
     */
    private int matchContext(byte[] actual, byte[] expected) {
        int pullStart = indexOfChar(actual, PARENS[0]);
        if (pullStart == -1) {
            return Integer.MAX_VALUE;
        }
        int pullEnd = indexOfChar(actual, PARENS[1]);
        if (pullStart > pullEnd) {
            return Integer.MAX_VALUE;
        }
        if (Arrays.binarySearch(new String(Arrays.copyOfRange(actual, pullStart + 1, pullEnd)).split("\\|"), new String(expected)) > -1) {
            return pullStart;
        }
        return -1;
    }

    private int indexOfChar(byte[] source, char c) {
        if (source == null) {
            return -1;
        }
        for (int i = 0; i < source.length; i++) {
            if (source[i] == c) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Big-endian unsigned 16-bit value, from 0 to 65535.
     */
    private static int readShort(byte[] d, int offset) {
        return (readUnsignedByte(d, offset) << 8) | readUnsignedByte(d, offset + 1);
    }

    /**
     * Big-endian 32-bit value; a set top bit makes it negative.
     */
    private static int readInt(byte[] d, int offset) {
        return (readUnsignedByte(d, offset) << 24) | (readUnsignedByte(d, offset + 1) << 16) | (readUnsignedByte(d, offset + 2) << 8) | readUnsignedByte(d, offset + 3);
    }

    private static int readUnsignedByte(byte[] d, int offset) {
        return d[offset] & 255;
    }

    /**
     * UTF-8 is always supported by Java, so the catch branch is not reached in practice.
     */
    private static String readString(byte[] source, int offset, int len) {
        byte[] bytes = new byte[len];
        System.arraycopy(source, offset, bytes, 0, len);
        try {
            return new String(bytes, "utf-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public int length() {
        return this.data.length;
    }
}
