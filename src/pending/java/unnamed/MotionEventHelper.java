/*
 * Checks that an event's source has every bit of the mask.
 */
package unnamed;

import android.view.MotionEvent;

public final class MotionEventHelper {
   public static final boolean isFromSource(MotionEvent event, int source) {
      return (event.getSource() & source) == source;
   }
}
