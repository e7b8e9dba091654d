/*
 * Reads bit fields of up to 32 bits from a byte array, most significant bit first, tracking a byte
 * position and a bit offset inside that byte. readBits first drains any partly read byte, then
 * appends whole bytes, then takes the leading bits of the next byte and leaves the offset there
 * for the next call.
 */
package unnamed;

public final class BitReader {
    private final byte[] data;
    private int bytePosition;
    /**
     * Bits already consumed in the current byte, 0 to 7 between calls; 0 means the next read
     * starts at the byte's top bit.
     */
    private int bitPosition;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public int remainingBits() {
        // Example: 4 bytes, bytePosition 1, bitPosition 3 gives (4-1)*8-3 = 21 bits left.
        return (this.data.length - this.bytePosition) * 8 - this.bitPosition;
    }

    public int getBitPosition() {
        return this.bitPosition;
    }

    public int getBytePosition() {
        return this.bytePosition;
    }

    public int readBits(int numberOfBits) {
        // Rejecting 0, more than 32, or more than remain keeps every array access below in bounds.
        if (numberOfBits <= 0 || numberOfBits > 32 || numberOfBits > this.remainingBits()) {
            throw new IllegalArgumentException(String.valueOf(numberOfBits));
        } else {
            int result = 0;
            int remainingBits;
            int bitPositionOffset;
            int bitMask;
            if (this.bitPosition > 0) {
                remainingBits = 8 - this.bitPosition;
                bitPositionOffset = numberOfBits < remainingBits ? numberOfBits : remainingBits;
                // Example: bitPosition 3, reading 2 bits: remainingBits 5, take 2, mask 255>>6<<3
                // = 0b00011000 selects the two bits after the consumed three, and shifting right
                // by 3 moves them to the bottom.
                bitMask = 255 >> 8 - bitPositionOffset << remainingBits - bitPositionOffset;
                result = (this.data[this.bytePosition] & bitMask) >> remainingBits - bitPositionOffset;
                numberOfBits -= bitPositionOffset;
                this.bitPosition += bitPositionOffset;
                if (this.bitPosition == 8) {
                    this.bitPosition = 0;
                    ++this.bytePosition;
                }
            }

            if (numberOfBits > 0) {
                while(numberOfBits >= 8) {
                    // The & 255 drops sign extension of the byte; a full 32-bit read can set the
                    // int's sign bit, so the result may be negative.
                    result = result << 8 | this.data[this.bytePosition] & 255;
                    ++this.bytePosition;
                    numberOfBits -= 8;
                }

                if (numberOfBits > 0) {
                    // bitPosition is 0 here; example with 3 bits left: mask 255>>5<<5 = 0b11100000
                    // takes the top three bits, shifts them down by 5 and appends them.
                    remainingBits = 8 - numberOfBits;
                    result <<= numberOfBits;
                    result |= (255 >> remainingBits << remainingBits & this.data[this.bytePosition]) >> remainingBits;
                    this.bitPosition += numberOfBits;
                }
            }

            return result;
        }
    }
}
