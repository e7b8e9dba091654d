/*
 * Lazily yields the elements of a wrapped sequence whose predicate result equals a fixed flag, so
 * one class serves both keep-matching and drop-matching filters. Each iterator() call starts a
 * fresh pass over the source. Nothing is evaluated until hasNext or next is called, and the
 * predicate runs once per source element as the pass reaches it.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

public final class FilteredSequence<T> implements Sequence<T> {
  private final Function1<T, Boolean> predicate;
  /**
   * With true, elements the predicate accepts are kept; with false, they are dropped.
   */
  private final boolean matching;
  private final Sequence<T> sequence;

  public FilteredSequence(Sequence<? extends T> sequence, boolean sendWhen, Function1<? super T, Boolean> predicate) {
    super();
    this.sequence = (Sequence<T>) sequence;
    this.matching = sendWhen;
    this.predicate = (Function1<T, Boolean>) predicate;
  }

  public static final Function1 getPredicate(FilteredSequence filteredSequence) {
    return filteredSequence.predicate;
  }

  public static final boolean getMatching(FilteredSequence filteredSequence) {
    return filteredSequence.matching;
  }

  public static final Sequence getSequence(FilteredSequence filteredSequence) {
    return filteredSequence.sequence;
  }

  @Override
  public Iterator<T> iterator() {

    final class FilteringIterator implements Iterator<T>, KMappedMarker {

      /**
       * -1 means the next item is not yet looked up, 1 means nextItem holds a ready item, and 0
       * means the source is exhausted.
       */
      private int state;
      private T nextItem;
      private final Iterator<T> iterator;

      FilteringIterator() {
        this.iterator = FilteredSequence.getSequence(FilteredSequence.this).iterator();
        this.state = -1;
      }

      /**
       * Advances the source until an element passes. If none remain it leaves state 0, so later
       * hasNext calls return false without touching the source.
       */
      private final void calcNext() {
        while (this.iterator.hasNext()) {
          T item = this.iterator.next();
          if (((Boolean) FilteredSequence.getPredicate(FilteredSequence.this).invoke(item)).booleanValue() == FilteredSequence.getMatching(FilteredSequence.this)) {
            this.nextItem = item;
            this.state = 1;
            return;
          }
        }
        this.state = 0;
      }

      @Override
      public boolean hasNext() {
        // Repeated hasNext calls don't consume elements, because the lookahead runs only while
        // state is -1.
        if (this.state == -1) {
          this.calcNext();
        }
        return this.state == 1;
      }

      @Override
      public T next() {
        if (this.state == -1) {
          this.calcNext();
        }
        if (this.state == 0) {
          throw new NoSuchElementException();
        }
        T result = this.nextItem;
        // Clearing the slot and resetting to -1 makes the next call look ahead again. Example:
        // source [1, 2, 3] with predicate isOdd and matching true yields 1 then 3; with matching
        // false it yields only 2.
        this.nextItem = null;
        this.state = -1;
        return result;
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
    }

    return new FilteringIterator();
  }
}
