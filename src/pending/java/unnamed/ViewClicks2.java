/*
 * Returns a ClickObservable over the view as an Observable of Unit.
 */
package unnamed;

import android.view.View;

import io.reactivex.Observable;

import kotlin.Unit;

final class ViewClicks2 {

   public static final Observable<Unit> clicks(View view) {
      return new ClickObservable(view);
   }
}
