/*
 * Callback interface told when a given View is shown, hidden or recycled.
 */
package unnamed;

import android.view.View;

public interface ViewVisibilityListener {

	void onViewShown(View view);

	void onViewHidden(View view);

	void onViewRecycled(View view);

}
