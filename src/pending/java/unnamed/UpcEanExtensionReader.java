/*
 * Decodes the two-digit UPC/EAN extension that follows a main barcode, returning it as a result
 * with its value as issue-number metadata and two points marking the start midpoint and the end.
 * The counts array and builder are reused on every call, so one instance must decode one row at a
 * time.
 */
package unnamed;

import com.google.zxing.NotFoundException;

import java.util.EnumMap;
import java.util.Map;

final class UpcEanExtensionReader {
   private final int[] counts = new int[4];
   private final StringBuilder builder = new StringBuilder();

   private int decodeTwoDigits(BitArray row, int[] startRange, StringBuilder result) throws NotFoundException {
      int[] counters = this.counts;
      counters[0] = 0;
      counters[1] = 0;
      counters[2] = 0;
      counters[3] = 0;
      int end = row.getSize();
      int rowOffset = startRange[1];
      int checkParity = 0;

      // Stops early if the row ends, and then fewer than two digits lead to the NotFoundException
      // below.
      for(int x = 0; x < 2 && rowOffset < end; ++x) {
         int bestMatch = UPCEANReader.decodeDigit(row, counters, rowOffset, UPCEANReader.L_AND_G_PATTERNS);
         // Codes 10 to 19 are the G-set forms of digits 0 to 9, so taking the code modulo 10 gives
         // the digit.
         result.append((char)(48 + bestMatch % 10));

         for(int counter : counters) {
            rowOffset += counter;
         }

         if (bestMatch >= 10) {
            // The shift is 1 minus x, so a G-set first digit sets bit 2 and a G-set second digit
            // sets bit 1.
            checkParity |= 1 << 1 - x;
         }

         if (x != 1) {
            // Skips the separator bars between the two digits so the next decode starts on the
            // following digit.
            rowOffset = row.getNextUnset(row.getNextSet(rowOffset));
         }
      }

      if (result.length() != 2) {
         throw NotFoundException.getNotFoundInstance();
      } else if (Integer.parseInt(result.toString()) % 4 != checkParity) {
         throw NotFoundException.getNotFoundInstance();
      } else {
         return rowOffset;
      }
   }

   private static Map<ResultMetadataType, Object> buildMetadata(String extensionText) {
      if (extensionText.length() != 2) {
         return null;
      } else {
         Map<ResultMetadataType, Object> result = new EnumMap<>(ResultMetadataType.class);
         result.put(ResultMetadataType.ISSUE_NUMBER, Integer.valueOf(extensionText));
         return result;
      }
   }

   Result decodeRow(int rowNumber, BitArray row, int[] extensionStartRange) throws NotFoundException {
      StringBuilder result = this.builder;
      result.setLength(0);
      int end = this.decodeTwoDigits(row, extensionStartRange, result);
      String resultString = result.toString();
      Map<ResultMetadataType, Object> metadata = buildMetadata(resultString);
      // The first point is the midpoint of the extension's start range and the second is where
      // decoding ended, both on the given row.
      PointF2D[] resultPoints = new PointF2D[]{new PointF2D((float)(extensionStartRange[0] + extensionStartRange[1]) / 2.0F, (float)rowNumber), new PointF2D((float)end, (float)rowNumber)};
      Result extensionResult = new Result(resultString, null, resultPoints, BarcodeFormat.UPC_EAN_EXTENSION);
      if (metadata != null) {
         extensionResult.putAllMetadata(metadata);
      }

      return extensionResult;
   }
}
