package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Map;

/**
 * <p>Decodes the data blocks read from a QR Code bit matrix, correcting errors in them and
 * retrying with a mirrored reading if the first attempt fails.</p>
 */
public final class DataBlockDecoder {

  private final ReedSolomonDecoder reedSolomonDecoder =
      new ReedSolomonDecoder(GenericGF.QR_CODE_FIELD_256);

  /**
   * Corrects codewordBytes in place; only the first numDataCodewords entries are written back, and
   * the error-correction bytes stay as read.
   */
  private void correctErrors(byte[] codewordBytes, int numDataCodewords) throws ChecksumException {
    int numCodewords = codewordBytes.length;
    // First read into an array of ints
    int[] codewordsInts = new int[numCodewords];
    for (int i = 0; i < numCodewords; i++) {
      // Masks off sign extension: byte -1 becomes 255, keeping every value in the 0..255 range of
      // the GF(256) field.
      codewordsInts[i] = codewordBytes[i] & 0xFF;
    }
    // The remaining codewords are error correction, e.g. 26 codewords with 19 data codewords leave
    // 7.
    int numECCodewords = codewordBytes.length - numDataCodewords;
    try {
      reedSolomonDecoder.decode(codewordsInts, numECCodewords);
    } catch (ReedSolomonException ignored) {
      // Any Reed-Solomon failure surfaces as the shared checksum exception, without the original
      // cause.
      throw ChecksumException.getChecksumInstance();
    }
    // Copy back into array of bytes -- only need to worry about the bytes that were data
    // We don't care about errors in the error-correction codewords
    for (int i = 0; i < numDataCodewords; i++) {
      codewordBytes[i] = (byte) codewordsInts[i];
    }
  }

  /**
   * @param matrixParser   parser to read version, error-correction level and codewords from
   * @return text and bytes encoded within the decoded matrix bits
   */
  private DecoderResult decodeBlocks(QrMatrixParser matrixParser, Map<DecodeHintType,?> hints)
    throws FormatException, ChecksumException {

    Version version = matrixParser.readVersion();
    ErrorCorrectionLevel ecLevel = matrixParser.readFormatInformation().getErrorCorrectionLevel();

    // Blocks are cut according to the version and level just read, so both of those reads must
    // succeed first.
    DataBlock[] dataBlocks = DataBlock.getDataBlocks(matrixParser.readCodewords(), version, ecLevel);

    // Count total number of data bytes
    int totalBytes = 0;
    for (DataBlock dataBlock : dataBlocks) {
      totalBytes += dataBlock.getNumDataCodewords();
    }
    // Sized to the sum of the data codewords, so the copy loop below fills it exactly with no
    // gaps.
    byte[] resultBytes = new byte[totalBytes];
    int resultOffset = 0;

    for (DataBlock dataBlock : dataBlocks) {
      byte[] codewordBytes = dataBlock.getCodewords();
      int numDataCodewords = dataBlock.getNumDataCodewords();
      // Correction must come before the copy, or resultBytes would receive the uncorrected data.
      correctErrors(codewordBytes, numDataCodewords);
      for (int i = 0; i < numDataCodewords; i++) {
        resultBytes[resultOffset++] = codewordBytes[i];
      }
    }

    return DecodedBitStreamParser.decode(resultBytes, version, ecLevel, hints);
  }

  /**
   * <p>Decodes a QR Code represented as a {@link BitMatrix}.</p>
   *
   * @param bits booleans representing white/black QR Code modules
   * @param hints decoding hints that should be used to influence decoding
   * @return text and bytes encoded within the QR Code
   * @throws FormatException if the QR Code cannot be decoded
   * @throws ChecksumException if error correction fails
   */
  public DecoderResult decode(BitMatrix bits, Map<DecodeHintType,?> hints)
      throws FormatException, ChecksumException {

    // Construct a parser and read version, error-correction level
    QrMatrixParser matrixParser = new QrMatrixParser(bits);

    // When control passes the first try, exactly one of these is set; it is the error reported if
    // the mirrored attempt also fails.
    FormatException fe = null;
    ChecksumException ce = null;
    try {
      return decodeBlocks(matrixParser, hints);
    } catch (FormatException e) {
      fe = e;
    } catch (ChecksumException e) {
      ce = e;
    }

    // Second attempt, reading the matrix mirrored; a failure anywhere in here, including the early
    // version and format reads, ends in the first error.
    try {

      // Revert the bit matrix
      matrixParser.remask();

      // Will be attempting a mirrored reading of the version and format info.
      matrixParser.reset(true);

      // Preemptively read the version.
      matrixParser.readVersion();

      // Preemptively read the format information.
      matrixParser.readFormatInformation();

      /*
       * Since we're here, this means we have successfully detected some kind
       * of version and format information when mirrored. This is a good sign,
       * that the QR code may be mirrored, and we should try once more with a
       * mirrored content.
       */

      // Prepare for a mirrored reading.
      matrixParser.mirror();

      DecoderResult result = decodeBlocks(matrixParser, hints);

      // Success! Notify the caller that the code was mirrored.
      result.setOther(new MirroredMetadata(true));

      return result;

    } catch (FormatException | ChecksumException e) {
      // Throw the exception from the original reading
      if (fe != null) {
        throw fe;
      }
      throw ce;
    }
  }
}
