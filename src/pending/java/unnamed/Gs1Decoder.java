/*
 * Decodes an expanded barcode payload into text made of the (01) identifier, then numeric data,
 * then the weight-compressed part and the remaining fields, using the base decoder's helpers.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

final class Gs1Decoder extends Gs1BaseDecoder {
    Gs1Decoder(InformationBits information) {
        super(information);
    }

    @Override
    public String decodeExpanded() throws NotFoundException, FormatException {
        StringBuilder buff = new StringBuilder();
        buff.append("(01)");
        int initialGs1Pos = buff.length();
        buff.append(getGeneralDecoder().extractNumeric(4, 4));
        processAI01weightCompressed(buff, 8, initialGs1Pos);
        return getGeneralDecoder().decodeRemaining(buff, 48);
    }
}
