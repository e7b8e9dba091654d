/*
 * Binds the activity_deeplink layout, whose only bound view is its FrameLayout root. inflate
 * creates that root, adds it to a parent only when asked, and passes it to bind, which wraps it
 * without looking up any children.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityDeeplinkBinding implements ViewBinding {
	private final FrameLayout rootView;

	private ActivityDeeplinkBinding(FrameLayout frameLayout) {
		this.rootView = frameLayout;
	}

	@Override // unnamed.ViewBinding
	public final FrameLayout getRoot() {
		return this.rootView;
	}

	public static ActivityDeeplinkBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static ActivityDeeplinkBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
		View inflate = layoutInflater.inflate(R.layout.activity_deeplink, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}

	public static ActivityDeeplinkBinding bind(View view) {
		// A null view throws NullPointerException with the message rootView; a root that is not a
		// FrameLayout fails the cast.
		if (view != null) {
			return new ActivityDeeplinkBinding((FrameLayout) view);
		}
		throw new NullPointerException("rootView");
	}
}
