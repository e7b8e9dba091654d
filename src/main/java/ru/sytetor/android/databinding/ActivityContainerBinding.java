/*
 * Binds the activity_container layout: a LinearLayout root holding an AppBarLayout, a FrameLayout
 * container and a Toolbar. Callers either use inflate, which creates the views and hands the new
 * root to bind, or call bind on a root they already have. bind looks up each child by id and
 * returns a binding only when all three are found; otherwise it throws NullPointerException naming
 * the first missing id.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import inc.tiptoppay.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityContainerBinding implements ViewBinding {
	public final AppBarLayout appBarLayout;
	public final FrameLayout container;
	private final LinearLayout rootView;
	public final Toolbar toolbar;

	private ActivityContainerBinding(LinearLayout linearLayout, AppBarLayout appBarLayout, FrameLayout frameLayout, Toolbar toolbar) {
		this.rootView = linearLayout;
		this.appBarLayout = appBarLayout;
		this.container = frameLayout;
		this.toolbar = toolbar;
	}

	@Override // unnamed.ViewBinding
	public final LinearLayout getRoot() {
		return this.rootView;
	}

	/**
	 * Inflates with no parent, so layout params on the root in the XML are not applied and the
	 * view stays detached.
	 */
	public static ActivityContainerBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	/**
	 * Inflates without attaching and then adds the view by hand, so bind always receives the new
	 * root and not the parent. When attachToParent is true, viewGroup must not be null.
	 */
	public static ActivityContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
		View inflate = layoutInflater.inflate(R.layout.activity_container, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}

	public static ActivityContainerBinding bind(View view) {
		// i tracks the id being looked up so the exception below names the first missing view;
		// with the app bar and container present but no toolbar, i ends as the toolbar id.
		int i = R.id.app_bar_layout;
		AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout);
		if (appBarLayout != null) {
			int containerId = R.id.container;
			FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container);
			if (frameLayout != null) {
				int toolbarId = R.id.toolbar;
				Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
				if (toolbar != null) {
					return new ActivityContainerBinding((LinearLayout) view, appBarLayout, frameLayout, toolbar);
				}
				i = toolbarId;
			} else {
				i = containerId;
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}
}
