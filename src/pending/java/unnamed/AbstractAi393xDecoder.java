/*
 * Decodes an information field of exactly 60 bits into a string, throwing NotFoundException for
 * any other size, by appending appendNumeric(buf, 5) and then appendCompressedValue(buf, 45, 15).
 */
package unnamed;

import com.google.zxing.NotFoundException;

abstract class AbstractAi393xDecoder extends AbstractDecoder {

    AbstractAi393xDecoder(BitArray information) {
        super(information);
    }

    @Override
    public String decodeInformation() throws NotFoundException {
        if (getBitArray().getSize() != 60) {
            throw NotFoundException.getNotFoundInstance();
        }

        StringBuilder buf = new StringBuilder();
        appendNumeric(buf, 5);
        appendCompressedValue(buf, 45, 15);

        return buf.toString();
    }
}
