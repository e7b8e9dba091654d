/*
 * Collects the element names that are set in the expected-fields bitmask but absent from the seen
 * bitmask, then always throws MissingFieldException with those names and the descriptor's serial
 * name.
 */
package unnamed;

import java.util.ArrayList;

import kotlinx.serialization.MissingFieldException;

public final class MissingFieldThrower {
    public static final void throwMissingFields(int seen, int fields, PrimitiveType descriptor) {
        ArrayList<String> missingFields = new ArrayList<>();
        // bits set in fields but not in seen mark the missing elements
        int missingBits = ~seen & fields;
        int index = 0;

        // Checks all 32 bit positions, shifting right unsigned each step; for example seen=0b101
        // and fields=0b111 give missingBits 0b010, so only index 1 is named.
        for (byte limit = 32; index < limit; missingBits = missingBits >>> 1) {
            if ((missingBits & 1) != 0) {
                String name = descriptor.getElementName(index);
                missingFields.add(name);
            }

            ++index;
        }

        throw new MissingFieldException(missingFields, descriptor.getSerialName());
    }
}
