package unnamed;

public final class CodecTables {
    public static final byte charToByteCode(char c) {
        return c < '~' ? CodecAlphabet.CODES[c] : 0;
    }

    public static final char indexToChar(int index) {
        if (index < 117) {
            return CodecAlphabet.CHARS[index];
        } else {
            return '\u0000';
        }
    }

}
