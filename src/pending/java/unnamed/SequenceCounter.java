package unnamed;

public final class SequenceCounter {
    /**
     * Computes n choose k in int arithmetic. k is first made the larger of k and n - k, so both
     * loops run only m = min(k, n - k) times. Example: binomial(5, 2) sets k = 3 and m = 2, then
     * steps 5/1 = 5 and 5*4/2 = 10.
     */
    private static int binomial(int n, int k) {
        int m = n - k;
        if (m > k){  // keep k as the larger of k and n - k
            k = m;  // so that the first loop runs fewer times
            m = n - k;
        }
        int p_mk = 1, q_mk = 1;  // integer math, no floating point
        while (n>k){
            p_mk *= n--;
            // Each division is exact, because the product of j consecutive integers is divisible
            // by j!.
            if(q_mk<=m)p_mk/=q_mk++;  // prevent overflow
        }
        while( q_mk <= m ) p_mk /= q_mk++;  // left over fraction small part
        return p_mk;
    }

    /**
     * Only the first itemCount - 1 entries drive the outer loop. The last entry only adds to
     * totalPositions.
     */
    public static int countSequences(final int[] distanceCounts, final int minDistance, final boolean removeDuplicates) {

        // Number of items
        int itemCount = distanceCounts.length;

        // Number of all positions
        int totalPositions = 0;

        // Bit mask of the items already assigned
        // (bit set at the item's index)
        int assignedPositions = 0;

        // Number of valid sequences count
        int sequenceCount = 0;

        for (int i : distanceCounts) {
            totalPositions += i;
        }

        // Explore possible set for each item
        for (int item = 0; item < itemCount - 1; ++item) {

            // Add next item to assigned positions
            assignedPositions |= 1 << item;

            // Loop to find number of valid sequences
            int startPosition;
            // Runs distanceCounts[item] - 1 times. Afterwards startPosition equals that count, or
            // 1 when the count is 1 or less, and that many positions are taken off totalPositions.
            for (startPosition = 1; startPosition < distanceCounts[item]; ++startPosition) {

                // Number of positions left
                int freePositions = totalPositions - startPosition;

                // Number of lower and upper items to organize
                int freeItemCount = itemCount - item;

                // Number of sequences with distance greater than 1
                int distanceCount = binomial(freePositions - 1, freeItemCount - 2);

                // Remove sequence when starting with greater distance than 1 between left edge and first item
                if (removeDuplicates && assignedPositions == 0 && freePositions - (freeItemCount - 1) >= freeItemCount - 1) {
                    distanceCount -= binomial(freePositions - freeItemCount, freeItemCount - 2);
                }

                // Correct the number of valid sequences
                if (freeItemCount - 1 > 1) {

                    // Loop to find number of sequences smaller than min distance
                    int smallDistanceCount = 0;
                    // Example: freePositions 10, freeItemCount 4 and minDistance 5 visit positions
                    // 8, 7 and 6.
                    for (int position = freePositions - freeItemCount + 2; position > minDistance; --position) {
                        smallDistanceCount += binomial(freePositions - position - 1, freeItemCount - 3);
                    }

                    // Remove sequence when having a distance smaller than minDistance between 2 items
                    distanceCount -= (itemCount - 1 - item) * smallDistanceCount;

                } else if (freePositions > minDistance) {

                    // Remove one when having a distance bigger than minDistance between 2 items
                    --distanceCount;
                }

                // Add to count
                sequenceCount += distanceCount;

                // Clear the item's bit again
                assignedPositions &= ~(1 << item);
            }

            // Remove the positions taken by this item
            totalPositions -= startPosition;
        }

        return sequenceCount;
    }
}
