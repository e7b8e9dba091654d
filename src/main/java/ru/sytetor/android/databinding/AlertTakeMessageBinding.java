/*
 * Binds the alert_take_message layout, whose LinearLayout root is also exposed as messageLayout.
 * inflate creates the root, adds it to a parent only when asked, and calls bind, which needs no
 * child lookups.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class AlertTakeMessageBinding implements ViewBinding {
	/**
	 * Same object as rootView, because bind passes the cast root twice.
	 */
	public final LinearLayout messageLayout;
	private final LinearLayout rootView;

	private AlertTakeMessageBinding(LinearLayout linearLayout, LinearLayout linearLayout2) {
		this.rootView = linearLayout;
		this.messageLayout = linearLayout2;
	}

	@Override // unnamed.ViewBinding
	public final LinearLayout getRoot() {
		return this.rootView;
	}

	public static AlertTakeMessageBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static AlertTakeMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
		View inflate = layoutInflater.inflate(R.layout.alert_take_message, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}

	public static AlertTakeMessageBinding bind(View view) {
		// A null view throws NullPointerException with the message rootView; a root that is not a
		// LinearLayout fails the cast.
		if (view != null) {
			LinearLayout linearLayout = (LinearLayout) view;
			return new AlertTakeMessageBinding(linearLayout, linearLayout);
		}
		throw new NullPointerException("rootView");
	}
}
