package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains all known {@link DataEncoder}s for Resource types.
 */
public class EncoderRegistry {
  private final List<Entry<?>> entries = new ArrayList<>();

  /**
   * Adds a new {@link DataEncoder} to the existing list of
   * {@link DataEncoder}s.
   *
   * @param dataClass The class of data type the given {@link DataEncoder}
   *                  can encode.
   * @param encoder The encoder that can encode the data type.
   * @param <Z> The data type that can be encoded with the given encoder.
   */
  public synchronized <Z> void register(Class<Z> dataClass, DataEncoder<Z> encoder) {
    // Entries are appended and never replaced. For overlapping classes the earliest registration
    // wins.
    entries.add(new Entry<>(dataClass, encoder));
  }

  /**
   * Returns the first registered {@link DataEncoder} whose data class is the given
   * class or one of its super types, or null if there is none.
   */
  public synchronized <Z> DataEncoder<Z> getEncoder(Class<Z> dataClass) {
    int size = entries.size();
    // Order decides the result: the first entry whose class is a supertype wins, so an early
    // Object encoder would shadow all later ones.
    for (int i = 0; i < size; i++) {
      Entry<?> entry = entries.get(i);
      if (entry.handles(dataClass)) {
        @SuppressWarnings("unchecked")
        DataEncoder<Z> rdt = (DataEncoder<Z>) entry.encoder;
        return rdt;
      }
    }
    return null;
  }

  private static final class Entry<T> {
    private final Class<T> dataClass;
    final DataEncoder<T> encoder;

    Entry(Class<T> dataClass, DataEncoder<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }

    boolean handles(Class<?> dataClass) {
      // True when the stored class equals the argument or is one of its supertypes. An entry for
      // Object handles String.
      return this.dataClass.isAssignableFrom(dataClass);
    }
  }
}
