/*
 * A List extended with protobuf writing, a read-only view, a mutable copy and raw element access.
 */
package unnamed;

import java.util.List;

public interface ProtobufList extends List {
    void writeTo(androidx.datastore.preferences.protobuf.g output);
    List<?> asUnmodifiable();
    ProtobufList mutableCopy();
    Object getRaw(int index);
}
