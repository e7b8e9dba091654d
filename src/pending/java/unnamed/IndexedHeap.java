/*
 * Array-backed binary min-heap of HeapNode elements, each of which records its owning heap and
 * current slot so that remove can take out any element by its stored index. Every swap updates
 * both nodes' indexes, which keeps each node's index equal to its slot. The size is a volatile
 * field written through an atomic updater, so size and isEmpty read it without locking, while the
 * public mutators take this object's monitor.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class IndexedHeap<T extends HeapNode & Comparable<? super T>> {

  private static final AtomicIntegerFieldUpdater SIZE_UPDATER;
  private T[] heap;
  private volatile int _size;

  static {
    SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(IndexedHeap.class, "_size");
  }

  private final T[] ensureCapacity() {
    HeapNode[] objArray = heap;
    if (objArray == null) {
      // The first array has four slots, and when size reaches the length the array is copied to
      // twice the size, for example from 4 to 8.
      objArray = new HeapNode[4];
      heap = (T[]) objArray;
    } else if (size() >= objArray.length) {
      Object[] copy = Arrays.copyOf(objArray, size() * 2);
      RuntimeChecks.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
      objArray = (HeapNode[]) copy;
      heap = (T[]) objArray;
    }
    return (T[]) objArray;
  }

  private final void setSize(int n) {
    SIZE_UPDATER.set(this, n);
  }

  private final void siftDown(int index) {
    int child;
    // The children of slot i are 2i+1 and 2i+2, so for i = 1 they are slots 3 and 4. The smaller
    // child is chosen, and the loop stops once the parent is no greater than it.
    while ((child = index * 2 + 1) < size()) {
      int right;
      Object[] tArray = heap;
      RuntimeChecks.checkNotNull(tArray);
      if ((right = child + 1) < size() && ((Comparable) tArray[right]).compareTo((T) tArray[child]) < 0) {
        child = right;
      }
      if (((Comparable) tArray[index]).compareTo((T) tArray[child]) <= 0) break;
      this.swap(index, child);
      index = child;
    }
  }

  private final void siftUp(int index) {
    while (index > 0) {
      int parent;
      Object[] tArray = heap;
      RuntimeChecks.checkNotNull(tArray);
      // The parent of slot i is (i-1)/2, for example slot 5 to slot 2, and the loop stops once the
      // parent is no greater than the child.
      if (((Comparable) tArray[parent = (index - 1) / 2]).compareTo((T) tArray[index]) <= 0) break;
      this.swap(index, parent);
      index = parent;
    }
  }

  private final void swap(int i, int j) {
    Object[] tArray = heap;
    RuntimeChecks.checkNotNull(tArray);
    HeapNode second = (HeapNode) tArray[j];
    HeapNode first = (HeapNode) tArray[i];
    tArray[i] = second;
    tArray[j] = first;
    second.setIndex(i);
    first.setIndex(j);
  }

  public final void add(T t) {
    synchronized (this) {
      t.setHeap(this);
      T[] tArray = ensureCapacity();
      int n = size();
      this.setSize(n + 1);
      tArray[n] = t;
      t.setIndex(n);
      this.siftUp(n);
    }
  }

  public final T peek() {
    T[] tArray = heap;
    return tArray != null ? tArray[0] : null;
  }

  public final int size() {
    return SIZE_UPDATER.get(this);
  }

  public final boolean isEmpty() {
    return this.size() == 0;
  }

  /**
   * Returns the first element without removing it.
   */
  public final T poll() {
    T first;
    synchronized (this) {
      first = this.peek();
    }
    return first;
  }

  public final boolean remove(T t) {
    synchronized (this) {
      // A node whose heap is null belongs to no heap, so nothing is removed and false is returned.
      if (t.getHeap() == null) {
        return false;
      }
      int index = t.getIndex();
      this.removeAt(index);
      return true;
    }
  }

  public final T removeAt(int index) {
    Object[] tArray = heap;
    RuntimeChecks.checkNotNull(tArray);
    // The last element moves into the freed slot. For example, with size 5 and index 1, size drops
    // to 4, slots 1 and 4 swap, and the removed node ends in slot 4, where it is then cleared.
    this.setSize(this.size() - 1);
    if (index < this.size()) {
      this.swap(index, this.size());
      int parent = (index - 1) / 2;
      if (index > 0) {
        if (((Comparable) tArray[index]).compareTo((T) tArray[parent]) < 0) {
          this.swap(index, parent);
          this.siftUp(parent);
        } else {
          this.siftDown(index);
        }
      } else {
        this.siftDown(index);
      }
    }
    HeapNode removed = (HeapNode) tArray[this.size()];
    removed.setHeap(null);
    removed.setIndex(-1);
    tArray[this.size()] = null;
    return (T) removed;
  }

  public final T pollSynchronized() {
    T removed;
    synchronized (this) {
      removed = this.size() > 0 ? this.removeAt(0) : null;
    }
    return removed;
  }
}
