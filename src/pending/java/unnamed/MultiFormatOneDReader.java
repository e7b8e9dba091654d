/*
 * ZXing one-dimensional reader that bundles several format-specific readers, chosen from the
 * decode hints, and tries them in turn on each row. The constructor builds the reader array once.
 * decodeRow returns the first successful result, and reset passes through to every bundled reader.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatOneDReader extends OneDimensionalReader {
    private final OneDimensionalReader[] readers;

    public MultiFormatOneDReader(Map<DecodeHintType,?> hints) {
        Collection<BarcodeFormat> possibleFormats =
                hints == null ? null : (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
        // Any non-null value under ASSUME_CODE_39_CHECK_DIGIT turns the check digit on,
        // Boolean.FALSE included.
        boolean useCode39CheckDigit = hints != null &&
                hints.get(DecodeHintType.ASSUME_CODE_39_CHECK_DIGIT) != null;
        Collection<OneDimensionalReader> readers = new ArrayList<>();
        if (possibleFormats != null) {
            // All four UPC/EAN formats are served by a single MultiFormatUPCEANReader, added only
            // once.
            if (possibleFormats.contains(BarcodeFormat.EAN_13) ||
                possibleFormats.contains(BarcodeFormat.UPC_A)  ||
                possibleFormats.contains(BarcodeFormat.EAN_8)  ||
                possibleFormats.contains(BarcodeFormat.UPC_E))
            {
                readers.add(new MultiFormatUPCEANReader(hints));
            }
            if (possibleFormats.contains(BarcodeFormat.CODE_39)) {
                readers.add(new Code39Reader(useCode39CheckDigit));
            }
            if (possibleFormats.contains(BarcodeFormat.CODE_93)) {
                readers.add(new Code93Reader());
            }
            if (possibleFormats.contains(BarcodeFormat.CODE_128)) {
                readers.add(new Code128Reader());
            }
            if (possibleFormats.contains(BarcodeFormat.ITF)) {
                readers.add(new ITFReader());
            }
            if (possibleFormats.contains(BarcodeFormat.CODABAR)) {
                readers.add(new CodaBarReader());
            }
            if (possibleFormats.contains(BarcodeFormat.RSS_14)) {
                readers.add(new RSS14Reader());
            }
            if (possibleFormats.contains(BarcodeFormat.RSS_EXPANDED)) {
                readers.add(new RSSExpandedReader());
            }
        }
        // Fallback when hints are null, lack POSSIBLE_FORMATS, or list only formats none of these
        // readers handle, such as only QR_CODE. All eight readers are then used in this order,
        // with Code39Reader built by its no-argument constructor, so the check-digit hint is not
        // passed here.
        if (readers.isEmpty()) {
            readers.add(new MultiFormatUPCEANReader(hints));
            readers.add(new Code39Reader());
            readers.add(new CodaBarReader());
            readers.add(new Code93Reader());
            readers.add(new Code128Reader());
            readers.add(new ITFReader());
            readers.add(new RSS14Reader());
            readers.add(new RSSExpandedReader());
        }
        this.readers = readers.toArray(new OneDimensionalReader[readers.size()]);
    }

    @Override
    public void reset() {
        for (OneDimensionalReader reader: this.readers) {
            reader.reset();
        }
    }

    @Override
    public Result decodeRow(int rowNumber, BitArray row, Map<DecodeHintType,?> hints)
            throws NotFoundException {
        int index = 0;
        OneDimensionalReader[] readerArray = this.readers;
        int length = readerArray.length;
        // Order decides the winner when several readers could decode a row. Any ReaderException,
        // such as a checksum or format failure, moves on to the next reader; when all fail, only a
        // NotFoundException is thrown.
        while (index < length) {
            try {
                return readerArray[index].decodeRow(rowNumber, row, hints);
            } catch (ReaderException e) {
                index++;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
