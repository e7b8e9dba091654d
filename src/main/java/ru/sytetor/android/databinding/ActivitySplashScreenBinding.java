/*
 * Binds the activity_splash_screen layout: a ConstraintLayout root with a single
 * AppCompatImageView, splashImage. inflate builds the views, attaches them only when asked, and
 * delegates to bind, which throws NullPointerException naming the image id if that view is
 * missing.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySplashScreenBinding implements ViewBinding {
	private final ConstraintLayout rootView;
	public final AppCompatImageView splashImage;

	private ActivitySplashScreenBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView) {
		this.rootView = constraintLayout;
		this.splashImage = appCompatImageView;
	}

	@Override // unnamed.ViewBinding
	public final ConstraintLayout getRoot() {
		return this.rootView;
	}

	/**
	 * Uses no parent, so root layout params from the XML are dropped and nothing is attached.
	 */
	public static ActivitySplashScreenBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static ActivitySplashScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
		// Not attached during inflation, so bind receives the inflated root itself; addView
		// follows only when attachToParent is true.
		View inflate = layoutInflater.inflate(R.layout.activity_splash_screen, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}

	public static ActivitySplashScreenBinding bind(View view) {
		// Only one child is required, so the error path names splash_image directly instead of
		// tracking the failed id in a variable.
		AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.splash_image);
		if (appCompatImageView != null) {
			// The root must be a ConstraintLayout or the cast throws ClassCastException.
			return new ActivitySplashScreenBinding((ConstraintLayout) view, appCompatImageView);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.splash_image)));
	}
}
