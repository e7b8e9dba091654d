/*
 * Describes a sized list whose positions are grouped into Span runs. Each span covers size
 * positions from startIndex and shares one value. load takes a start, a size and a callback that
 * receives a Span.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PlaceholderList<T> {
  int getSize();

  Span<T> get(int index);

  void load(int startIndex, int size, Function1<? super Span<? extends T>, Unit> callback);

  public final class Span<T> {
    private final int size;

    private final int startIndex;

    private final T value;

    public Span(int startIndex, int size, T value) {
      this.startIndex = startIndex;
      this.size = size;
      this.value = value;
      // A bad span never leaves the constructor. For example, Span(0, 0, v) throws "size should be
      // >0, but was 0".
      if (startIndex < 0) {
        String message = "startIndex should be >= 0, but was " + startIndex;
        throw new IllegalArgumentException(message.toString());
      } else if (size <= 0) {
        String message = "size should be >0, but was " + size;
        throw new IllegalArgumentException(message.toString());
      }
    }

    public final int getStartIndex() {
      return this.startIndex;
    }

    public final int getSize() {
      return this.size;
    }

    public final T getValue() {
      return this.value;
    }
  }
}
