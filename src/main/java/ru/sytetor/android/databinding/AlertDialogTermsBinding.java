/*
 * Binds a terms dialog layout: a ConstraintLayout root with an accept button, two FrameLayout
 * containers, a message text, a ScrollView and a plain View divider. bind checks six children in a
 * fixed order, keeping the id being sought in i, and returns the binding only when all exist;
 * otherwise NullPointerException names that id. inflate creates the views and passes the new root
 * to bind.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import inc.tiptoppay.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertDialogTermsBinding implements ViewBinding {
	public final AppCompatButton acceptButton;
	/**
	 * Typed as a plain View, so a view of any class with this id satisfies bind.
	 */
	public final View divider;
	public final FrameLayout firstContainer;
	public final AppCompatTextView messageText;
	public final ScrollView scrollView;
	/**
	 * Bound from the progress_bar id.
	 */
	public final FrameLayout secondContainer;
	private final ConstraintLayout rootView;

	/**
	 * Arguments run button, first container, message, second container, scroll view, divider; the
	 * two FrameLayouts are interchangeable to the compiler, so the order matters.
	 */
	private AlertDialogTermsBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, FrameLayout frameLayout, AppCompatTextView appCompatTextView, FrameLayout frameLayout2, ScrollView scrollView, View view) {
		this.rootView = constraintLayout;
		this.acceptButton = appCompatButton;
		this.firstContainer = frameLayout;
		this.messageText = appCompatTextView;
		this.secondContainer = frameLayout2;
		this.scrollView = scrollView;
		this.divider = view;
	}

	@Override // unnamed.ViewBinding
	public final ConstraintLayout getRoot() {
		return this.rootView;
	}

	public static AlertDialogTermsBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static AlertDialogTermsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
		View inflate = layoutInflater.inflate(R.layout.alert_dialog_terms, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}

	public static AlertDialogTermsBinding bind(View view) {
		// Each step sets i before its lookup, so the throw needs no extra bookkeeping; if the
		// scroll view is missing, for example, i holds alert_dialog_terms_scroll_view.
		int i = R.id.accept_button;
		AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.accept_button);
		if (appCompatButton != null) {
			i = R.id.first_container;
			FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.first_container);
			if (frameLayout != null) {
				i = R.id.message;
				AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.message);
				if (appCompatTextView != null) {
					i = R.id.progress_bar;
					FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.progress_bar);
					if (frameLayout2 != null) {
						i = R.id.alert_dialog_terms_scroll_view;
						ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.alert_dialog_terms_scroll_view);
						if (scrollView != null) {
							i = R.id.alert_dialog_terms_divider;
							View dividerView = ViewBindings.findChildViewById(view, R.id.alert_dialog_terms_divider);
							if (dividerView != null) {
								// The root is cast last, so a root of another type fails only
								// after all six children are found.
								return new AlertDialogTermsBinding((ConstraintLayout) view, appCompatButton, frameLayout, appCompatTextView, frameLayout2, scrollView, dividerView);
							}
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}
}
