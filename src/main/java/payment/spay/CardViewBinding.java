/*
 * Holds a FrameLayout root and its CardView child for view binding; there is no inflate or bind
 * helper, so callers pass both views to the public constructor.
 */
package payment.spay;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardViewBinding implements ViewBinding {
	public final CardView cardView;
	public final FrameLayout rootView;

	public CardViewBinding(FrameLayout frameLayout, CardView cardView) {
		this.rootView = frameLayout;
		this.cardView = cardView;
	}

	@Override // androidx.viewbinding.ViewBinding
	public final View getRoot() {
		return this.rootView;
	}
}
