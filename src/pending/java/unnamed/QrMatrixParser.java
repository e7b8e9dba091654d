/*
 * Reads the raw codeword bytes of a QR code from a square bit matrix. readCodewords first obtains
 * format information and version, each decoded once and cached. It then applies the data mask to
 * the matrix in place and gathers data bits from two-column strips into bytes. reset clears both
 * caches and chooses whether cells are read with swapped coordinates, while mirror transposes the
 * matrix itself.
 */
package unnamed;

import com.google.zxing.FormatException;

final class QrMatrixParser {
    private final ty bitMatrix;
    private mb2 cachedFormatInfo;
    private al7 cachedVersion;
    private boolean mirrored;

    QrMatrixParser(ty bitMatrix2) throws FormatException {
        int dimension = bitMatrix2.g();
        // QR sides are 17 + 4 × version, so valid sizes are 21, 25, 29 and so on: at least 21 and
        // one more than a multiple of four.
        if (dimension < 21 || (dimension & 3) != 1) {
            throw FormatException.a();
        }
        this.bitMatrix = bitMatrix2;
    }

    /**
     * Shifts the accumulator left and appends the cell's bit, reading (j, i) when mirrored. For
     * example, 0b101 with a set cell becomes 0b1011.
     */
    private int appendBit(int i, int j, int bitIndex) {
        boolean bit;
        if (this.mirrored) {
            bit = this.bitMatrix.d(j, i);
        } else {
            bit = this.bitMatrix.d(i, j);
        }
        if (bit) {
            return (bitIndex << 1) | 1;
        }
        return bitIndex << 1;
    }

    void mirror() {
        int x = 0;
        while (x < this.bitMatrix.j()) {
            for (int y = x + 1; y < this.bitMatrix.g(); y++) {
                if (this.bitMatrix.d(x, y) != this.bitMatrix.d(y, x)) {
                    this.bitMatrix.c(y, x);
                    this.bitMatrix.c(x, y);
                }
            }
            x++;
        }
    }

    byte[] readCodewords() throws FormatException {
        mb2 formatInfo = readFormatInformation();
        al7 version = readVersion();
        y81 dataMask = y81.values()[formatInfo.c()];
        int dimension = this.bitMatrix.g();
        // The mask is applied to bitMatrix in place, so the matrix stays changed after this call.
        dataMask.l(this.bitMatrix, dimension);
        ty functionPattern = version.a();
        byte[] result = new byte[version.h()];
        int readingUp = 1;
        int resultOffset = 0;
        int currentByte = 0;
        int bitsRead = 0;
        // Strips are two columns wide, walked from the right edge. For dimension 21, i runs 20,
        // 18, 16, 14, 12, 10, 8, then 6 becomes 5, then 3 and 1.
        for (int i = dimension - 1; i > 0; i -= 2) {
            // Column 6 carries the vertical timing pattern, so the strip shifts left by one to
            // skip it.
            if (i == 6) {
                i--;
            }
            for (int j = 0; j < dimension; j++) {
                int y = readingUp != 0 ? (dimension - 1) - j : j;
                for (int col = 0; col < 2; col++) {
                    int x = i - col;
                    if (!functionPattern.d(x, y)) {
                        bitsRead++;
                        currentByte <<= 1;
                        if (this.bitMatrix.d(x, y)) {
                            currentByte |= 1;
                        }
                        if (bitsRead == 8) {
                            result[resultOffset] = (byte) currentByte;
                            resultOffset++;
                            bitsRead = 0;
                            currentByte = 0;
                        }
                    }
                }
            }
            readingUp ^= 1;
        }
        // A byte count other than the version's expected total means the layout did not fit, so
        // decoding fails.
        if (resultOffset == version.h()) {
            return result;
        }
        throw FormatException.a();
    }

    mb2 readFormatInformation() throws FormatException {
        mb2 formatInfo = this.cachedFormatInfo;
        if (formatInfo != null) {
            return formatInfo;
        }
        int formatInfoBits1 = 0;
        // The first copy is 15 bits read around the top-left corner: six cells, three at the
        // corner, then six more, skipping index 6 both ways.
        for (int i = 0; i < 6; i++) {
            formatInfoBits1 = appendBit(i, 8, formatInfoBits1);
        }
        int formatInfoBits12 = appendBit(8, 7, appendBit(8, 8, appendBit(7, 8, formatInfoBits1)));
        for (int i2 = 5; i2 >= 0; i2--) {
            formatInfoBits12 = appendBit(8, i2, formatInfoBits12);
        }
        int dimension = this.bitMatrix.g();
        int formatInfoBits2 = 0;
        for (int i3 = dimension - 1; i3 >= dimension - 7; i3--) {
            formatInfoBits2 = appendBit(8, i3, formatInfoBits2);
        }
        for (int i4 = dimension - 8; i4 < dimension; i4++) {
            formatInfoBits2 = appendBit(i4, 8, formatInfoBits2);
        }
        // A null result from mb2.a raises FormatException. Since null is also cached, the next
        // call reads the bits again.
        mb2 formatInfo2 = mb2.a(formatInfoBits12, formatInfoBits2);
        this.cachedFormatInfo = formatInfo2;
        if (formatInfo2 != null) {
            return formatInfo2;
        }
        throw FormatException.a();
    }

    al7 readVersion() throws FormatException {
        al7 version = this.cachedVersion;
        if (version != null) {
            return version;
        }
        int dimension = this.bitMatrix.g();
        // Dimension 21 gives (21 - 17) / 4 = 1. Dimension 45 gives 7, the first size whose version
        // is read from the matrix rather than derived, and derived versions are not cached.
        int provisionalVersion = (dimension - 17) / 4;
        if (provisionalVersion <= 6) {
            return al7.i(provisionalVersion);
        }
        int totalBitsInFirstVersionBlock = 0;
        int bitsInSecondVersionBlock = 0;
        // Reads an 18-bit block of 6 by 3 cells. If it fails to parse or its e() differs from the
        // matrix dimension, the same block with swapped coordinates is tried before failing.
        for (int i = 5; i >= 0; i--) {
            for (int j = dimension - 9; j >= dimension - 11; j--) {
                bitsInSecondVersionBlock = appendBit(j, i, bitsInSecondVersionBlock);
            }
        }
        al7 theParsedVersion = al7.c(bitsInSecondVersionBlock);
        if (theParsedVersion == null || theParsedVersion.e() != dimension) {
            for (int i2 = 5; i2 >= 0; i2--) {
                for (int j2 = dimension - 9; j2 >= dimension - 11; j2--) {
                    totalBitsInFirstVersionBlock = appendBit(i2, j2, totalBitsInFirstVersionBlock);
                }
            }
            al7 theParsedVersion2 = al7.c(totalBitsInFirstVersionBlock);
            if (theParsedVersion2 == null || theParsedVersion2.e() != dimension) {
                throw FormatException.a();
            }
            this.cachedVersion = theParsedVersion2;
            return theParsedVersion2;
        }
        this.cachedVersion = theParsedVersion;
        return theParsedVersion;
    }

    void remask() {
        if (this.cachedFormatInfo != null) {
            y81 dataMask = y81.values()[this.cachedFormatInfo.c()];
            dataMask.l(this.bitMatrix, this.bitMatrix.g());
        }
    }

    void reset(boolean mirrored) {
        this.cachedVersion = null;
        this.cachedFormatInfo = null;
        this.mirrored = mirrored;
    }
}
