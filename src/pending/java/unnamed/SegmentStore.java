/*
 * Declares storage for segment records keyed by long local id, with listeners, insert, update,
 * removal and a map view of entries.
 */
package unnamed;

import java.util.Map;

public interface SegmentStore {
    void addListener(SegmentEntry listener);

    long getTimestamp();

    SegmentEntry takeEntry(SegmentEntry listener);

    void insertRecord(BoundingBoxOps bounds, long localId, SegmentRecord record, boolean overwrite);

    void clear();

    Map<Long, SegmentInfo> getEntries();

    boolean updateRecord(BoundingBoxOps bounds, long localId, long fileOffset, boolean keepExisting, SegmentRecord record, boolean overwrite);

    void removeById(long localId);
}
