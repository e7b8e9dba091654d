/*
 * Kotlin one-argument function object that tells whether an element is contained in the captured
 * collection.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

final class CollectionPredicate extends Lambda implements Function1 {
   final Collection collection;

   CollectionPredicate(Collection collection) {
      // Arity 1 tells the Kotlin Lambda base class this function takes one argument.
      super(1);
      this.collection = collection;
   }

   @Override
   public final Boolean invoke(Object element) {
      // Membership follows the collection's own contains, so equality rules come from that
      // collection.
      return this.collection.contains(element);
   }
}
