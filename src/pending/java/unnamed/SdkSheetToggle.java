/*
 * Toggles the SDK bottom sheet in the given activity from a Boolean argument, holding the
 * activity's lock so calls synchronizing on the same activity do not interleave.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import spay.sdk.RedirectActivity;

/**
 * Shows the SDK bottom sheet when invoked with true, unless one is already present,
 * and dismisses the first fragment if it is the sheet when invoked with false.
 */
public final class SdkSheetToggle extends Lambda implements Function1 {
   public final RedirectActivity activity;

   public SdkSheetToggle(RedirectActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      boolean show = (Boolean) value;
      FragmentActivity activity = this.activity;
      int redirectValue = RedirectActivity.g;
      synchronized (activity) {
         if (show) {
            List<Fragment> fragments = activity.getSupportFragmentManager().B0();
            Iterator<Fragment> iterator = fragments.iterator();
            // The loop stops at the first sheet already present; a new one is created only when
            // the iterator runs out, including on an empty fragment list.
            do {
               if (!iterator.hasNext()) {
                  // The new sheet is passed with its class name as tag.
                  activity.getSupportFragmentManager().r().e(new SdkFlowBottomSheetDialogFragment(), "SdkFlowBottomSheetDialogFragment").k();
                  break;
               }
            } while (!(iterator.next() instanceof SdkFlowBottomSheetDialogFragment));
         } else {
            List<Fragment> fragments = activity.getSupportFragmentManager().B0();
            // Only the fragment at index 0 is checked; an empty list gives null, and a sheet at a
            // later index stays shown.
            Object first = CollectionUtils.getOrNull(fragments, 0);
            SdkFlowBottomSheetDialogFragment sheet;
            if (first instanceof SdkFlowBottomSheetDialogFragment) {
               sheet = (SdkFlowBottomSheetDialogFragment) first;
            } else {
               sheet = null;
            }
            if (sheet != null) {
               sheet.dismiss();
            }
         }
      }
      // Returns Unit, as a Function1 lambda with no result must.
      return Unit.a;
   }
}
