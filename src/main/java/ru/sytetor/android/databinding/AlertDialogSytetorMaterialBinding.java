/*
 * Binds a Material alert dialog layout: a ConstraintLayout root with positive and negative
 * MaterialButtons and message and title MaterialTextViews. It follows the same shape and lookup
 * order as the AppCompat dialog binding but uses different button ids. bind returns a binding only
 * when all four children are found; otherwise it throws NullPointerException naming the first
 * missing one.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import inc.tiptoppay.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertDialogSytetorMaterialBinding implements ViewBinding {
	public final MaterialButton negativeButton;
	public final MaterialButton positiveButton;
	public final MaterialTextView messageText;
	private final ConstraintLayout rootView;
	public final MaterialTextView titleText;

	/**
	 * Arguments run positive button, negative button, message, title; each pair shares a type, so
	 * swapping them compiles but binds the wrong views.
	 */
	private AlertDialogSytetorMaterialBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, MaterialButton materialButton2, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
		this.rootView = constraintLayout;
		this.positiveButton = materialButton;
		this.negativeButton = materialButton2;
		this.messageText = materialTextView;
		this.titleText = materialTextView2;
	}

	@Override // unnamed.ViewBinding
	public final ConstraintLayout getRoot() {
		return this.rootView;
	}

	public static AlertDialogSytetorMaterialBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	/**
	 * Passing viewGroup with attachToRoot false lets the inflater build the root's layout params
	 * from the parent, while attaching is left to the check below.
	 */
	public static AlertDialogSytetorMaterialBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
		View inflate = layoutInflater.inflate(R.layout.alert_dialog_sytetor_material, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}

	public static AlertDialogSytetorMaterialBinding bind(View view) {
		// i tracks the lookup in progress; if both buttons and the message exist but the title
		// does not, titleId is stored and the exception names it.
		int i = R.id.positive_button;
		MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.positive_button);
		if (materialButton != null) {
			i = R.id.negative_button;
			MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.negative_button);
			if (materialButton2 != null) {
				i = R.id.message;
				MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.message);
				if (materialTextView != null) {
					int titleId = R.id.title;
					MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.title);
					if (materialTextView2 != null) {
						return new AlertDialogSytetorMaterialBinding((ConstraintLayout) view, materialButton, materialButton2, materialTextView, materialTextView2);
					}
					i = titleId;
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}
}
