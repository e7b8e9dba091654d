/*
 * An rv5 whose a() always returns an immutable empty set, so callers see no entries.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

final class EmptyComponentRegistry implements rv5 {
   public Set<com.bumptech.glide.f> a() {
      Set<com.bumptech.glide.f> emptySet = Collections.emptySet();
      return emptySet;
   }
}
