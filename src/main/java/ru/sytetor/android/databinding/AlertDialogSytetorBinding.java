/*
 * Binds an alert dialog layout: a LinearLayout root with positive and negative AppCompatButtons
 * and message and title AppCompatTextViews. inflate creates the views, adds the root to the parent
 * only when asked, then calls bind. bind checks the four children in order and throws
 * NullPointerException with the resource name of the first missing id.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import inc.tiptoppay.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertDialogSytetorBinding implements ViewBinding {
	public final AppCompatButton negativeButton;
	public final AppCompatButton positiveButton;
	public final AppCompatTextView messageText;
	private final LinearLayout rootView;
	public final AppCompatTextView titleText;

	/**
	 * Arguments run positive button, negative button, message, title; each pair shares a type, so
	 * swapping them compiles but binds the wrong views.
	 */
	private AlertDialogSytetorBinding(LinearLayout linearLayout, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
		this.rootView = linearLayout;
		this.positiveButton = appCompatButton;
		this.negativeButton = appCompatButton2;
		this.messageText = appCompatTextView;
		this.titleText = appCompatTextView2;
	}

	@Override // unnamed.ViewBinding
	public final LinearLayout getRoot() {
		return this.rootView;
	}

	public static AlertDialogSytetorBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static AlertDialogSytetorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
		View inflate = layoutInflater.inflate(R.layout.alert_dialog_sytetor, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}

	public static AlertDialogSytetorBinding bind(View view) {
		// i follows the lookup in progress; the title branch stores titleId only on failure, which
		// gives the same result. With every view but the title present, the message names the
		// title id.
		int i = R.id.alert_dialog_sytetor_positive_button;
		AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.alert_dialog_sytetor_positive_button);
		if (appCompatButton != null) {
			i = R.id.alert_dialog_sytetor_negative_button;
			AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.alert_dialog_sytetor_negative_button);
			if (appCompatButton2 != null) {
				i = R.id.message;
				AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.message);
				if (appCompatTextView != null) {
					int titleId = R.id.title;
					AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title);
					if (appCompatTextView2 != null) {
						// The root is cast last, so a root of another type fails with
						// ClassCastException only after all four children are found.
						return new AlertDialogSytetorBinding((LinearLayout) view, appCompatButton, appCompatButton2, appCompatTextView, appCompatTextView2);
					}
					i = titleId;
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}
}
